/*
 * Parent input is subscribed twice. For the node's life it is mapped to feature wishes, and while
 * the view is started closeHandler also sees it, so a RequestClose hides the view directly. The
 * view field is the one state shared between callbacks: it is set before the view is shown and
 * cleared when the view is destroyed, so closeHandler does nothing while there is no view.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.analytics.AddPromoCodeAnalytics
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper.InputToWish
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper.NewsToOutput
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper.StateToViewModel
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mapper.ViewEventToWish
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Feeds the appointment from the payload to the feature, wires feature, view and analytics while
 * the view lives, and feature news and parent input for the node's life.
 */
internal class AddPromoCodeInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AddPromoCode.Input>,
    private val output: Consumer<in AddPromoCode.Output>,
    private val feature: AddPromoCodeFeature
) : Interactor<AddPromoCodeView>(buildParams, feature) {

    var view: AddPromoCodeView? = null

    /** RequestClose from the parent hides the modal. */
    private val closeHandler = Consumer<AddPromoCode.Input> { input ->
        if (input is AddPromoCode.Input.RequestClose) view?.hide()
    }

    override fun onViewCreated(viewLifecycle: Lifecycle, view: AddPromoCodeView) {
        this.view = view
        view.show()
        // startStop subscribes these bindings on each start and drops them on stop, so a stopped
        // view gets no view models and sends no events.
        viewLifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature using ViewEventToWish)
            bind(view to AddPromoCodeAnalytics using ViewEventToAnalyticsEvent)
            bind(input to closeHandler)
        }
    }

    override fun onViewDestroyed() {
        view = null
    }

    /**
     * The wish goes out before the bindings, so the feature holds its appointment before any
     * parent input reaches it. A payload of any other type sends nothing.
     */
    override fun onAttach(nodeLifecycle: Lifecycle) {
        (buildParams.payload as? AppointmentForValidation)?.let {
            feature.accept(AddPromoCodeFeature.Wish.SetAppointment(it))
        }
        nodeLifecycle.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }

    /**
     * Back is turned into the feature's Close wish instead of closing directly; returning true
     * reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        feature.accept(AddPromoCodeFeature.Wish.Close)
        return true
    }
}
