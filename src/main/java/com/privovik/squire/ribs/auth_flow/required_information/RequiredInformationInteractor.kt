/*
 * Connects the feature to its parent and its view through MVICore bindings scoped to two
 * lifecycles, and turns back presses into a close wish.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature
import com.privovik.squire.ribs.auth_flow.required_information.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.required_information.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.required_information.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** Interactor of the RequiredInformation rib. */
class RequiredInformationInteractor(
  buildParams: BuildParams,
  private val input: ObservableSource<RequiredInformation.Input>,
  private val output: Consumer<in RequiredInformation.Output>,
  private val feature: RequiredInformationFeature,
) : Interactor<RequiredInformationView>(
  buildParams,
  feature) {

  /**
   * The parent-facing bindings live from create to destroy, so input and output keep flowing
   * whether or not a view exists.
   */
  override fun onAttach(lifecycle: Lifecycle) {
    val binder = { d: Binder ->
      d.bind((feature.news to output) using NewsToOutput)
      d.bind((input to feature) using InputToWish)
    }
    lifecycle.createDestroy { binder(this) }
  }

  /**
   * View bindings run only between start and stop. View events bind to the feature without a
   * mapper, so they must already be of a type the feature accepts.
   */
  override fun onViewCreated(lifecycle: Lifecycle, view: RequiredInformationView) {
    val binder = { d: Binder ->
      d.bind((feature to view) using StateToViewModel)
      d.bind(view to feature)
    }
    lifecycle.startStop { binder(this) }
  }

  override fun handleBackPress(): Boolean {
    feature.accept(RequiredInformationFeature.Wish.Close)
    // Returning true marks the back press as consumed, and what Close does is left to the feature.
    return true
  }
}
