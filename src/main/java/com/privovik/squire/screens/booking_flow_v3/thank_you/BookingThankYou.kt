/*
 * Defines the booking thank-you screen in an MVU style: the injected dependencies, the Input
 * stream fed from outside, the Outputs sent to the parent, the saved State, the Msg set and the
 * side effects. Each effect is a value that runs against Deps. SubscribeToInputs turns every
 * emitted Input into Msg.HandleInput, and the other effects each make one call on a dependency or
 * global: the parent listener, analytics, the calendar, the clipboard or maps. State is
 * Parcelable, so everything it holds must be parcelable too.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertShower
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Text
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object BookingThankYou {

    /**
     * Router is a plain constructor parameter, not a val, so Deps does not keep it; every other
     * argument is exposed for the effects and helper objects.
     */
    class Deps @Inject constructor(
        router: Router,
        val inputs: Inputs,
        val parentListener: ParentListener,
        val bookingThankYouArgs: BookingThankYouArgs,
        val calendarEventCreator: CalendarEventCreator,
        val mapsNavigator: MapsNavigator,
        val alertShowerInputs: AlertShower.Inputs,
        val clipboardManager: ClipboardManager,
        val currentScreenInput: CurrentScreenInput
    )

    /**
     * Delegates every MutableSharedFlow member to a default flow with no replay and no extra
     * buffer, so an Input emitted while SubscribeToInputs is not collecting is dropped.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()
    sealed class Input {
        object StartEnterAnimation : Input()
    }

    /**
     * Receives Outputs only through the NotifyParent effect, which calls it directly on the thread
     * running the effect.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    sealed class Output {
        object CloseAndSignIn : Output()
        object Close : Output()
    }

    /**
     * startEnterAnimation defaults to null, so a new State carries only the args until something
     * sets the event.
     */
    @Parcelize
    data class State(
        val startEnterAnimation: Event<ParcelableUnit>? = null,
        val bookingThankYouArgs: BookingThankYouArgs
    ) : Parcelable
    sealed class Msg {
        object OnConfirmationCodeClicked : Msg()
        object OnFeesInfoClicked : Msg()
        object OnVerifyPhoneClicked : Msg()
        data class OnItemClicked(val id: String) : Msg()
        object OnBackClicked : Msg()
        object OnCloseClicked : Msg()
        /**
         * Produced only by SubscribeToInputs, one message per emitted Input.
         */
        data class HandleInput(val input: Input) : Msg()
        object EnterAnimationFinished : Msg()
    }

    class Effects {
        /**
         * Runs for as long as the mapped flow is collected; each Input becomes one HandleInput
         * message.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps ->
            deps.inputs.map { Msg.HandleInput(it) }
        })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * Uses the app-wide SquireApp.analytics rather than Deps and always sends an empty
         * property map.
         */
        data class TrackAnalyticsEvent(val eventName: String) : Effekt<Deps, Msg> by Effekt.idle({
            SquireApp.analytics.trackName(eventName, emptyMap<String, Any>())
        })

        data class AddAppointmentToCalendar(val appointment: Appointment.Booked) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            val services = appointment.services
            // Falls back to the default title resource when services is empty or the first service
            // has no name.
            val serviceName = services.firstOrNull()?.name?.let { Text.PlainText(it) } ?: Text.ResText(R.string.calendar_event_title_default)
            // Keeps the same instant and changes only the zone; for example, 10:00 at -05:00
            // becomes 16:00 on a device set to +01:00.
            val start = appointment.dateTime.zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
            // A missing confirmation code, barber or customer becomes an empty string in the
            // description. For services ("Cut", "Short") and ("Shave", no description), the
            // services argument is "Cut - Short, Shave". The end time is the start plus the
            // appointment duration.
            deps.calendarEventCreator.createEvent(
                CalendarEventCreator.CalendarEvent(
                title = serviceName,
                description = Text.ResText(
                    R.string.calendar_event_description,
                    formatArgs = listOf(
                        appointment.confirmationCode ?: "",
                        appointment.barber?.name?.fullName ?: "",
                        appointment.customer?.name?.fullName ?: "",
                        // services as "name - description", without the list's surrounding brackets
                        appointment.duration, appointment.services.map { listOfNotNull(it.name, it.description).joinToString(" - ") }.toString().drop(1).dropLast(1)
                    )
                ),
                location = Text.PlainText(appointment.shop.address.toString()),
                start = start,
                end = start.plus(appointment.duration)
            )
            )
        })

        /**
         * The clip has a null label and replaces whatever was on the primary clip before.
         */
        data class CopyConfirmationCode(val code: String) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            val clip = ClipData.newPlainText(null, code)
            deps.clipboardManager.setPrimaryClip(clip)
        })

        /**
         * Passes both the coordinates and the address of the shop to the maps navigator.
         */
        data class ShowDirectionsToShop(val shop: Shop)
            : Effekt<Deps, Msg> by Effekt.idle({ deps ->
                deps.mapsNavigator.directionsTo(shop.latLon, shop.address)
            })
    }

    enum class Item {
        BarberAndMainService,
        Service,
        Date,
        Tip,
        ConfirmationCode,
        AddToCalendar,
        TotalPrice,
        IncludingTax,
        ShopLocation,
        PaymentDetailsItem,
        PaymentMethodItem,
        GiftCardItem,
        PaymentTextInfoItem,
        WaitingListInfo,
        MembershipDiscount,
        UnknownDiscount,
        Promo,
        VerifyPhone
    }
}
