/*
 * Wires the appointment-details feature to its parent, its view and its child screens. While
 * attached, feature news goes to the parent output and to an internal handler, and parent input
 * and authorisation state turn into feature wishes. While the view is started, state drives the
 * view and view events feed the feature, analytics and an event sink. Relays carry data to the
 * children, and one event handler per child, each with its own int, receives their outputs. The
 * builder must set the router before it is used.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.analytics.AppointmentDetailsAnalytics
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper.InputToWish
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper.NewsToOutput
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper.StateToViewModel
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper.ViewEventToWish
import com.privovik.squire.ribs.appointment_details_flow.reschedule.Reschedule
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.modality.BuildParams
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.jakewharton.rxrelay2.PublishRelay

class AppointmentDetailsInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AppointmentDetails.Input>,
    @JvmField val output: Consumer<in AppointmentDetails.Output>,
    @JvmField val feature: AppointmentDetailsFeature,
    private val authFeature: AuthorizationFeature,
    val mapsNavigator: MapsNavigator,
    val calendarEventCreator: CalendarEventCreator
): Interactor<AppointmentDetailsView>(buildParams, feature) {
    lateinit var router: AppointmentDetailsRouter

    /**
     * A BehaviorRelay replays its latest value, so a Reschedule child created after the value was
     * pushed still receives it.
     */
    val rescheduleInput = com.jakewharton.rxrelay2.BehaviorRelay.create<Reschedule.Input>() // kept for the child built after it
    /**
     * Each handler gets this interactor and a distinct int; detailsHandler takes the feature's own
     * news, and the builder passes the others to the children as their outputs.
     */
    val detailsHandler = AppointmentDetailsEventHandler(this, DEFAULT_KIND)
    val addPromoCodeHandler = AppointmentDetailsEventHandler(this, 1)
    val addTipHandler = AppointmentDetailsEventHandler(this, 2)
    val rescheduleHandler = AppointmentDetailsEventHandler(this, 3)
    val recurringSelectionHandler = AppointmentDetailsEventHandler(this, 4)

    /**
     * A PublishRelay keeps nothing, so promo-code input sent before the child subscribes is lost.
     */
    val addPromoCodeInput = PublishRelay.create<AddPromoCode.Input>()
    // The appointment is handed over just before the AddTip child is built (news handler): the relay keeps it for the child
    val addTipInput = com.jakewharton.rxrelay2.BehaviorRelay.create<AddTip.Input>()
    val appEventSink = AppEventSink(1)

    override fun onAttach(lifecycle: Lifecycle) {
        // These bindings live from create to destroy, so news and auth changes are handled even
        // while no view is shown.
        lifecycle.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(feature.news to detailsHandler)

            bind(input to feature using InputToWish)
            bind(authFeature to feature using { state: AuthorizationFeature.State -> AppointmentDetailsFeature.Wish.SetAuthState(state.state is AuthorizationFeature.State.AuthState.SignedIn) })
            // This reads nextWish when each auth state arrives and sends it back to the feature
            // wrapped in HandleWish, which replays the pending wish after every auth change.
            bind(authFeature to feature using { _: AuthorizationFeature.State -> AppointmentDetailsFeature.Wish.HandleWish(feature.state.nextWish) })
        }
    }

    override fun onViewCreated(lifecycle: Lifecycle, view: AppointmentDetailsView) {
        // These bindings are active only between start and stop, so a stopped view receives no
        // state updates and sends no events.
        lifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature using ViewEventToWish)
            bind(view to AppointmentDetailsAnalytics)
            bind(view to appEventSink)
        }
    }

    /**
     * It returns true when the press was consumed. The cancel prompt takes precedence: if both are
     * shown, only cancel is hidden. Reschedule is closed by feeding Close to its handler, as if
     * the child had emitted it, and false leaves the press to the parent.
     */
    override fun handleBackPress(): Boolean {
        return if (feature.state.cancelIsShown) {
            feature.accept(AppointmentDetailsFeature.Wish.CancelIsShown(false))
            true
        } else if (feature.state.rescheduleIsShown) {
            rescheduleHandler.accept(Reschedule.Output.Close)
            true
        } else false
    }

    companion object {
        private const val DEFAULT_KIND: Int = 0
    }
}
