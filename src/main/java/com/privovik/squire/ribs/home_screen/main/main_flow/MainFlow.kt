/*
 * Declares the public contract of a RIBs node: how it can be customised when built, the Input
 * messages it accepts, the Output events it emits and the Dependency its parent must supply. Input
 * and Output are sealed, so a `when` over either can cover every case without an else branch.
 * Dependency extends CanProvideScope and adds a RootConsumer and a Relay typed to Input.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import com.badoo.ribs.core.Rib as RibInterface
import com.badoo.ribs.routing.transition.TransitionHandler
import com.privovik.common.Point
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.root.RootConsumer
import com.jakewharton.rxrelay2.Relay

interface MainFlow : RibInterface {

    /**
     * Both parameters have defaults, so Customisation() alone uses MainFlowViewImpl.Factory and a
     * null transition handler.
     */
    class Customisation(
        val viewFactory: MainFlowView.Factory = MainFlowViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )

    sealed class Input {
        /**
         * As a data class, two codes are equal only when both the code and the fromDeeplink flag
         * match; omitting the flag gives false.
         */
        data class ReservationCode(val code: String, val fromDeeplink: Boolean = false) : Input()

        object NoReservationCode : Input()

        data class AppointmentBookedOnFs3(val appointment: Appointment.Booked) : Input()

        data class ReservationLoaded(val data: ApptByConfirmationResponse) : Input()

        data class AppointmentIdFromDeepLink(val appointmentId: String) : Input()
        object ScrollToTop : Input()

        object BookingFlowCompleted : Input()

        object Refresh : Input()
        data class SetLocationFilter(val locationFilter: LocationFilter) : Input()
        data class LocationsFilteredChanged(val locationFilter: LocationFilter, val locations: List<Shop>) : Input()
        data class ViewVisible(val visible: Boolean) : Input()
    }

    sealed class Output {
        object Loaded : Output()

        object SignUp : Output()
        object SignedOut : Output()
        object Authorize : Output()

        data class LoadFailed(val throwable: Throwable) : Output()
        object LoadedLocations : Output()
        object DeepLinkLoadFailed : Output()

        object ViewProfile : Output()
        data class BookAtSpecificDeprecatedShop(val shop: Shop) : Output()
        /**
         * Spelled out in full because the simple name Shop already refers to the imported
         * migration Shop used on the line above.
         */
        data class BookAtSpecificShop(val shop: com.privovik.squire.data.features.shops.Shop) : Output()
        /**
         * openSearchLocation defaults to false when not given.
         */
        data class BookAfterChoosingLocation(val openSearchLocation: Boolean = false) : Output()
        data class BookAgain(val appointmentId: String, val shopId: String) : Output()
        object LookUpAppointment : Output()
        object OpenAppointmentList : Output()
        object OpenCards : Output()
        /**
         * The position is nullable, so receivers must handle a missing logo position.
         */
        data class LoadedLogoPosition(val firstItemLogoPosition: Point?) : Output()
        /**
         * Fully qualified because the imported Appointment is the features.appointments type, not
         * this migration one.
         */
        data class ViewAppointmentList(val appointments: List<com.privovik.squire.data.migration.Appointment>) : Output()
        data class OpenAppointment(val appointment: com.privovik.squire.data.migration.Appointment) : Output()
        data class OpenAppointmentWithId(val appointmentId: String) : Output()

        data class OpenWebView(val title : String, val url : String) : Output()

    }

    interface Dependency : CanProvideScope {
        val rootConsumer: RootConsumer

        /**
         * An RxRelay Relay both accepts and emits Input values and never sends error or completion
         * events.
         */
        val navigation: Relay<Input>
    }
}
