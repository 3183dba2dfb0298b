/*
 * Runs the appointments block of the home screen as a model-view-update component. The parent
 * pushes Input values into Inputs, SubscribeToInputs wraps each one as Msg.InputReceived, and
 * update turns every Msg into a new State plus a set of effects. A reservation code starts
 * LoadReservation, and handleReservationLoaded applies its Try result. User clicks never change
 * State; they become Output values that the NotifyParent and Book effects pass to ParentListener.
 */
package com.privovik.squire.screens.home.appointments

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.trymonad.Try
import com.privovik.common.utils.AssertionException
import com.privovik.common.utils.TransientParceler
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.delay as delayFor

/**
 * Groups the state, messages, effects and reducer so a host can drive them as one unit.
 */
object HomeAppointments {

    /**
     * processing is true from a ReservationCode input until the matching ReservationLoaded clears
     * it.
     */
    @Parcelize
    data class State(
        val isFlagship: Boolean = false,
        val processing: Boolean = false,
        // Not written to the parcel; comes back as null after a restore.
        val homeAppointmentsInfo: @WriteWith<HomeAppointmentsInfoParceler> HomeAppointmentsInfo? = null,
        val reservationCode: String? = null,
        val viewVisible: Boolean = false
    ) : Parcelable {
        /**
         * Declared in the class body, so Parcelize does not write it and it is rebuilt from
         * homeAppointmentsInfo. Upcoming items plus the primary, if present, are sorted by
         * dateTime ascending: upcoming at 10:00 and 14:00 with a primary at 9:00 gives [9:00,
         * 10:00, 14:00]. A null info gives an empty list.
         */
        val appointments: List<Appointment.Booked> = homeAppointmentsInfo?.let {
            val upcomings = it.upcomingAppointments + listOfNotNull(it.primaryAppointment)
            upcomings
        }.orEmpty().sortedBy {
            it.dateTime
        }
    }

    /**
     * Click messages take createdAt from elapsedRealtime, which wall-clock changes do not affect,
     * and expose it through CanBeThrottledByTimestamp.
     */
    sealed class Msg {
        data class InputReceived(val input: Input) : Msg()
        data class ReservationLoaded(val result: Try<HomeAppointmentsInfo>) : Msg()
        data class OnAppointmentClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
            val appointment: Appointment,
            val isMainAppt: Boolean
        ) : Msg(), CanBeThrottledByTimestamp
        data class OnActionButtonClicked(
            override val createdAt: Long = SystemClock.elapsedRealtime(),
            val appointment: Appointment
        ) : Msg(), CanBeThrottledByTimestamp
        data class OnViewAllAppointmentsClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), CanBeThrottledByTimestamp
        data class OnBookClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), CanBeThrottledByTimestamp
        data class OnViewVisibilityChanged(val visible: Boolean) : Msg()
        object OnRefresh : Msg()
    }

    /**
     * Data the parent pushes into Inputs; update reaches it only through Msg.InputReceived.
     */
    sealed class Input {
        data class ViewVisible(val visible: Boolean) : Input()
        data class Reservation(val data: HomeAppointmentsInfo) : Input()
        data class ReservationCode(val code: String) : Input()
    }

    /**
     * Requests handed to ParentListener; this component does no navigation itself.
     */
    sealed class Output {
        data class OpenAppointment(val appointment: Appointment) : Output()
        data class ViewAppointments(val appointments: List<Appointment>) : Output()
        data class BookAgain(val appointment: Appointment) : Output()
        data class BookAtShop(val shop: Shop?) : Output()
        object Refresh : Output()
    }

    // Keeps only the newest pending input when nobody is collecting.
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Called from NotifyParent and Book once for each Output they produce.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    class Deps @Inject constructor(
        val args: HomeAppointmentsArgs,
        @FlowNavigation router: Router,
        val inputs: Inputs,
        val parentListener: ParentListener,
        val brandInfoProvider: BrandInfoProvider,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val appointmentsRepository: AppointmentsRepository,
        val analyticsService: AnalyticsService,
    )

    object Effects {
        /**
         * Turns the parent's input stream into messages, so inputs pass through update like any
         * other event.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke(
            { deps ->
                deps.inputs.map { Msg.InputReceived(it) }
            }
        )

        /**
         * Waits delayInMillis before calling the listener. Every use in update keeps the default
         * of 0, so the call comes right away.
         */
        data class NotifyParent(val output: Output, val delayInMillis: Long = 0) : Effekt<Deps, Msg> by Effekt.idle(
            { deps ->
                delayFor(delayInMillis)
                deps.parentListener.onOutput(output)
            }
        )

        /**
         * Wraps the repository's Try in ReservationLoaded; failures are handled there and not in
         * the effect.
         */
        data class LoadReservation(val code: String) : Effekt<Deps, Msg> by Effekt.single(
            { deps ->
                Msg.ReservationLoaded(deps.appointmentsRepository.getHomeAppointmentsByConfirmationCode(code))
            }
        )

        /**
         * Uses the State captured at click time. If the brand has more than one shop, shop is
         * null. Otherwise it is the shop of the earliest appointment, or null when the list is
         * empty. With shopsCount 3 the result is null; with shopsCount 1 and a 9:00 appointment at
         * shop S, it is S.
         */
        data class Book(val state: State) : Effekt<Deps, Msg> by Effekt.idle(
            { deps ->
                val shop = if (deps.brandInfoProvider.shopsCount > 1) null else state.appointments.firstOrNull()
                    ?.shop
                deps.parentListener.onOutput(Output.BookAtShop(shop = shop))
            }
        )
    }

    // The appointments are held in memory only, so a restored screen listens for them again
    fun restore(state: State): Upd<State, Msg, Deps> = Upd(state, setOf(Effects.SubscribeToInputs))

    /**
     * Does no I/O; all work is returned as effects. A Reservation input replaces the info directly
     * and clears processing without loading. ViewVisible and OnViewVisibilityChanged both set
     * viewVisible. View-all sends the sorted, derived list.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.InputReceived -> when (val input = msg.input) {
            is Input.ViewVisible -> Upd(state.copy(viewVisible = input.visible))
            is Input.Reservation -> Upd(state.copy(processing = false, homeAppointmentsInfo = input.data))
            is Input.ReservationCode -> Upd(
                state.copy(processing = true, reservationCode = input.code),
                setOf(Effects.LoadReservation(input.code)),
            )
        }
        is Msg.ReservationLoaded -> handleReservationLoaded(state, msg.result)
        is Msg.OnAppointmentClicked -> stateWithEffect(state, Effects.NotifyParent(Output.OpenAppointment(msg.appointment)))
        // The primary appointment's button books the same shop and barber again
        is Msg.OnActionButtonClicked -> stateWithEffect(state, Effects.NotifyParent(Output.BookAgain(msg.appointment)))
        is Msg.OnViewAllAppointmentsClicked ->
            stateWithEffect(state, Effects.NotifyParent(Output.ViewAppointments(state.appointments)))
        is Msg.OnBookClicked -> stateWithEffect(state, Effects.Book(state))
        is Msg.OnViewVisibilityChanged -> Upd(state.copy(viewVisible = msg.visible))
        // Refresh is only forwarded to the parent; any new data has to come back as an input.
        Msg.OnRefresh -> stateWithEffect(state, Effects.NotifyParent(Output.Refresh))
    }

    /**
     * Every branch clears processing, so the loading state ends whatever the result.
     */
    fun handleReservationLoaded(state: State, result: Try<HomeAppointmentsInfo>): Upd<State, Msg, Deps> {
        return when (result) {
            is Try.Success -> {
                val info = result.value
                // A result with no primary appointment is logged, and the earlier
                // homeAppointmentsInfo is kept.
                if (info.primaryAppointment == null) {
                    Logger.error(AssertionException("Appointment must not be null: $info"))
                    Upd(state.copy(processing = false), emptySet())
                } else {
                    // Only this branch replaces the stored info, which also rebuilds the
                    // appointments list.
                    Upd(
                        state.copy(
                            processing = false,
                            homeAppointmentsInfo = info
                        ),
                        emptySet()
                    )
                }
            }
            is Try.Failure -> stateWithEffect(
                state.copy(
                    processing = false
                ),
                AlertEffects.ShowError(result.error) {
                    // Supplies the alert inputs and error delegate that the error alert effect
                    // uses. The state keeps its previous info.
                    Pair(alertShowerInputs, errorDelegate)
                }
            )
        }
    }

    /**
     * Its null argument is the value homeAppointmentsInfo takes when State is unparcelled, which
     * also leaves appointments empty until new data arrives.
     */
    object HomeAppointmentsInfoParceler : TransientParceler<HomeAppointmentsInfo?>(null)
}
