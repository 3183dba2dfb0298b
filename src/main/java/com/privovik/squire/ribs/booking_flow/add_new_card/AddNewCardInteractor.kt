/*
 * Connects the add-new-card feature with its view, the parent's input relay and the parent's
 * output consumer. Bindings between state, view events and analytics exist only between start and
 * stop of the view lifecycle. Bindings from news to output and from input to wish span create to
 * destroy. Until onViewCreated stores the view, close requests and back presses have nothing to
 * hide.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import com.badoo.ribs.clienthelper.interactor.Interactor

import androidx.lifecycle.Lifecycle

import com.badoo.ribs.core.modality.BuildParams

import com.privovik.squire.ribs.booking_flow.add_new_card.analytics.AddNewCardAnalytics
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.InputToWish
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.NewsToOutput
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.StateToViewModel
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.ViewEventToWish

import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop

import com.badoo.mvicore.binder.using

import io.reactivex.ObservableSource

import com.badoo.ribs.core.view.RibView as BaseView

import io.reactivex.functions.Consumer

internal class AddNewCardInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AddNewCard.Input>,
    private val output: Consumer<in AddNewCard.Output>,
    private val feature: AddNewCardFeature
) : Interactor<BaseView>(buildParams, feature) {

    var view: AddNewCardView? = null
    /**
     * Hides the view on RequestClose and ignores every other input; the same inputs also reach the
     * feature through InputToWish.
     */
    private val closeAction = Consumer<AddNewCard.Input> {
        if (it is AddNewCard.Input.RequestClose) view?.hide()
    }

    override fun onViewCreated(lifecycleOwner: Lifecycle, baseView: BaseView) {
        // This cast throws if the framework supplies a view that is not an AddNewCardView.
        view = baseView as AddNewCardView
        baseView.show()

        lifecycleOwner.startStop {
            bind(feature to baseView using StateToViewModel)
            bind(baseView to feature using ViewEventToWish)
            bind(baseView to AddNewCardAnalytics using ViewEventToAnalyticsEvent)

            bind(input to closeAction)
        }
    }

    override fun onAttach(lifecycleOwner: Lifecycle) {
        lifecycleOwner.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }

    /**
     * Returns true even when no view is stored yet, so every back press is reported as handled.
     */
    override fun handleBackPress(): Boolean {
        view?.hide()
        return true
    }
}
