/*
 * Wraps the time selection screen in its own small MVU program. Its State holds nothing. init
 * makes the selection screen the new root of the flow's router, passing the shop, the appointments
 * and the start option from the flow's args. Results leave through NotifyParent, which hands an
 * Output to ParentListener.onOutput. Msg only wraps the selection screen's outputs.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import android.os.Parcelable
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelectionFragment
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * Hosts the time selection screen and passes its outputs up to the booking flow.
 */
object BookingChooseTimeFlow {

    class Deps @Inject constructor(
        val args: BookingChooseTimeFlowArgs,
        val router: Router,
        val parentListener: ParentListener,
    )

    /**
     * An empty parcelable state, since this flow keeps nothing of its own to save.
     */
    @Parcelize
    class State : Parcelable

    sealed class Msg {
        data class TimeSelectionOutput(val timeSelectionOutput: BookingChooseTimeSelection.Output) : Msg()
    }

    /**
     * The five results this flow can report to the booking flow: a chosen barber and time, a time
     * deselected, a waiting-list day, a barber change and going back.
     */
    sealed class Output {
        data class BarberAndTimeSelected(val barberInfo: SelectedBarberInfo, val dateTime: LocalDateTime) : Output()
        object TimeDeselected : Output()
        data class WaitingListSelection(val barberInfo: SelectedBarberInfo, val day: LocalDate) : Output()
        data class BarberChanged(val barberInfo: SelectedBarberInfo.WithBarber) : Output()
        object BackToPreviousScreen : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * Opens the time selection with the flow's shop and appointments.
     */
    fun init(deps: Deps): Upd<State, Msg, Deps> = stateWithEffect(
        State(),
        NavigationEffects.NewRoot(
            ScreenEffect("BookingChooseTimeSelectionFragment") {
                // The lambda builds the fragment when the screen is created, reading deps.args at
                // that moment.
                BookingChooseTimeSelectionFragment.newInstance(
                    BookingChooseTimeSelectionArgs(
                        shop = deps.args.shop,
                        apptsInfo = deps.args.apptsInfo.map {
                            // Each flow appointment becomes one ApptInfo holding only its barber
                            // info and services, and the list keeps the same order.
                            BookingChooseTimeSelectionArgs.ApptInfo(it.barberInfo, it.services)
                        },
                        showNextAvailableTimeAtStart = deps.args.showNextAvailableTimeAtStart,
                    )
                )
            }
        ) { it.router }
    )

    class Effects {
        // The stored output is delivered to the parent listener when the effect runs.
        data class NotifyParent(val parentOutput: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.parentListener.onOutput(parentOutput)
        })
    }
}
