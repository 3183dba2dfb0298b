/*
 * Connects the add-tip feature to its view, to analytics and to the parent's input and output
 * streams. When the view is created, the interactor keeps a reference to it, shows it, and binds
 * for the start-stop span: feature state to view models, view events to wishes and analytics
 * events, and input to the close handler. On attach, it binds feature news to output and input to
 * wishes for the create-destroy span. A back press hides the view.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.appointment_details_flow.add_tip.analytics.AddTipAnalytics
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature
import com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper.InputToWish
import com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper.NewsToOutput
import com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper.StateToViewModel
import com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.appointment_details_flow.add_tip.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

internal class AddTipInteractor(
  buildParams: BuildParams,
  private val input: ObservableSource<AddTip.Input>,
  private val output: Consumer<in AddTip.Output>,
  private val feature: AddTipFeature
) : Interactor<AddTipView>(buildParams, feature) {

  /**
   * Null until onViewCreated, so the hide calls in this class do nothing before then.
   */
  var view: AddTipView? = null
  /**
   * RequestClose hides the view (the appointment input, kept by the parent's relay, comes first).
   */
  private val eventHandler = Consumer<AddTip.Input> { if (it is AddTip.Input.RequestClose) view?.hide() }

  override fun onViewCreated(lifecycle: Lifecycle, view: AddTipView) {
    this.view = view
    view.show()
    // The bindings in this block (X0 is the imported startStop) are active only between start and
    // stop.
    lifecycle.X0 {
      bind((feature to view).E0(StateToViewModel))
      bind((view to feature).E0(ViewEventToWish))
      bind((view to AddTipAnalytics).E0(ViewEventToAnalyticsEvent))
      bind(input to eventHandler)
    }
  }

  override fun onAttach(lifecycle: Lifecycle) {
    // b0 is the imported createDestroy, so these bindings last from create to destroy.
    lifecycle.b0 {
      bind((feature.news to output).E0(NewsToOutput))
      bind((input to feature).E0(InputToWish))
    }
  }

  /**
   * Always returns true, so every back press is consumed here and only hides the view.
   */
  override fun handleBackPress(): Boolean {
    view?.hide()
    return true
  }
}
