/*
 * Runs the thank-you screen at the end of the booking flow. The first Upd subscribes to parent
 * inputs and reports CurrentScreen.ThankYou through BookingFlowEffects.UpdateCurrentScreen. The
 * restore lambda clears any stored enter-animation event and subscribes again. update reads the
 * appointment from the Success args, if there is one, and maps each click to an effect: copy the
 * code with an alert, add to the calendar, directions to the shop, sign in, or close.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import androidx.lifecycle.SavedStateHandle
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.data.AlertType
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Effects
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Input
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Item
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Msg
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.Output
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou.State
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs
import javax.inject.Inject

/**
 * The restore lambda sets startEnterAnimation to null, so a restored screen does not replay the
 * enter animation from an event that was already stored.
 */
class BookingThankYouViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingThankYou.Deps
) : EffektViewModel<State, Msg, BookingThankYou.Deps>(
    Upd(
        State(bookingThankYouArgs = deps.bookingThankYouArgs),
        setOf(
            Effects.SubscribeToInputs,
            BookingFlowEffects.UpdateCurrentScreen(CurrentScreen.ThankYou, UpdateCurrentScreenInput)
        )
    ),
    { Upd(it.copy(startEnterAnimation = null), setOf(Effects.SubscribeToInputs)) },
    ::update,
    deps,
    savedStateHandle
)

private fun update(msg: Msg, state: State): Upd<State, Msg, BookingThankYou.Deps> {
    // appt is null unless the args are the Success case. Each branch that needs an appointment
    // checks for it, and the copy and calendar actions also need a Booked one.
    val appt = (state.bookingThankYouArgs as? BookingThankYouArgs.Success)?.appt
    return when (msg) {
        is Msg.HandleInput -> when (msg.input) {
            // The animation start is wrapped in a fresh Event so the view can consume it once.
            Input.StartEnterAnimation -> Upd(state.copy(startEnterAnimation = Event(ParcelableUnit())), emptySet())
        }
        // Finishing the animation changes nothing; the event stays in state until a restore clears
        // it.
        Msg.EnterAnimationFinished -> Upd(state, emptySet())
        // The code is copied to the clipboard and the copy confirmed with an alert.
        Msg.OnConfirmationCodeClicked -> if (appt is Appointment.Booked) {
            // The copy and its confirmation alert are requested together in one effect set.
            Upd(
                state,
                setOf(
                    Effects.CopyConfirmationCode(appt.confirmationCode),
                    AlertEffects.ShowAlert(Text.ResText(R.string.confirmation_code_copied), AlertType.Success, HandleOnConfirmationCodeClickedAlertInputs)
                )
            )
        } else {
            // Without a Booked appointment there is no confirmation code, so the click is ignored.
            Upd(state, emptySet())
        }
        // The fees tooltip is shown by the screen itself.
        Msg.OnFeesInfoClicked -> Upd(state, emptySet())
        // Sign-in is handled by the parent: the screen only asks it to close and sign in through
        // CloseAndSignIn.
        Msg.OnVerifyPhoneClicked -> Upd(state, setOf(Effects.NotifyParent(Output.CloseAndSignIn)))
        is Msg.OnItemClicked -> when {
            // Row clicks are matched by comparing the row id with Item.AddToCalendar.name and
            // Item.ShopLocation.name, so the rows must be built with those same ids. Adding to the
            // calendar needs a Booked appointment.
            msg.id == Item.AddToCalendar.name && appt is Appointment.Booked -> Upd(state, setOf(Effects.AddAppointmentToCalendar(appt)))
            // Directions need only a non-null appointment of any kind, because the shop is read
            // straight from Appointment.
            msg.id == Item.ShopLocation.name && appt != null -> Upd(state, setOf(Effects.ShowDirectionsToShop(appt.shop)))
            else -> Upd(state, emptySet())
        }
        // Back and close lead to the same exit: each asks the parent to Close.
        Msg.OnBackClicked, Msg.OnCloseClicked -> Upd(state, setOf(Effects.NotifyParent(Output.Close)))
    }
}
