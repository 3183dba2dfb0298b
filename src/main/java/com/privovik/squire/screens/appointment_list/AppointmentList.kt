/*
 * Runs the appointment list screen as a message-driven update loop. Each Msg goes into update,
 * which returns the next State and a set of effects. The LoadAppointments effect asks the
 * repository for appointments and sends the Try back as LoadAppointmentsResult. NotifyParent hands
 * an Output to the ParentListener. State is Parcelable and writes only the loading mode into the
 * parcel itself.
 */
package com.privovik.squire.screens.appointment_list

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsInfo
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.utils.mvu.FlowNavigation
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object AppointmentList {
    /**
     * LoadAppointmentsResult is the message that the LoadAppointments effect sends back into
     * update.
     */
    sealed class Msg {
        object LoadAppointments : Msg()
        object OnSwipeToRefresh : Msg()
        object OnBookNewAppointment : Msg()
        data class LoadAppointmentsResult(val result: Try<AppointmentsInfo>) : Msg()
        data class OnItemClicked(val id: String) : Msg()
    }

    data class State(
        val loading: Loading,
        val appointments: List<Appointment.Booked> = emptyList()
    ) : Parcelable {

        /**
         * BLOCKING or NON_BLOCKING depends on whether a list is already shown, SWIPE_TO_REFRESH
         * comes only from a swipe, and every result resets this to NONE.
         */
        enum class Loading { NONE, BLOCKING, NON_BLOCKING, SWIPE_TO_REFRESH }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // CREATOR reads this back with Loading.valueOf, so renaming a constant breaks
            // restoring a saved State, and the write order must match the read order.
            dest.writeString(loading.name)
            // Appointments are kept in memory by the parceler, not written to the parcel
            with(AppointmentsTransientParceler) { appointments.write(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // Reads in the same order as writeToParcel: the loading name first, then the
                // appointments through the parceler.
                override fun createFromParcel(source: Parcel) = source.run {
                    State(
                        loading = Loading.valueOf(readString()!!),
                        appointments = AppointmentsTransientParceler.create(this)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<State?>(size)
            }
        }
    }

    /**
     * Router is a plain constructor parameter, not a property, so effects and the error lambda
     * cannot reach it through Deps.
     */
    class Deps @Inject constructor(
        @FlowNavigation router: Router,
        val appointmentsRepository: AppointmentsRepository,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.Inputs,
        val parentListener: ParentListener
    )

    interface ParentListener {
        fun onOutput(output: Output)
    }

    sealed class Output {
        object OnBookNewAppointment : Output()
    }

    // The appointments are kept in memory across a restore, so nothing is loaded again
    fun restore(state: State): Upd<State, Msg, Deps> = Upd(state)

    /**
     * On success the whole State is replaced and the old list dropped; on failure the old list
     * stays, only loading is cleared, and the error alert gets its inputs from
     * AppointmentListHandleAppointmentsResultLambda.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        // Example: with 3 appointments shown this sets NON_BLOCKING, with none it sets BLOCKING,
        // and the list itself is kept until the result arrives.
        Msg.LoadAppointments -> Upd(
            state.copy(loading = if (state.appointments.isEmpty()) State.Loading.BLOCKING else State.Loading.NON_BLOCKING),
            setOf(Effects.LoadAppointments),
        )
        // Unlike LoadAppointments, this ignores whether a list is already shown.
        Msg.OnSwipeToRefresh -> Upd(state.copy(loading = State.Loading.SWIPE_TO_REFRESH), setOf(Effects.LoadAppointments))
        // State is unchanged; what booking leads to is up to the parent listener.
        Msg.OnBookNewAppointment -> Upd(state, setOf(Effects.NotifyParent(Output.OnBookNewAppointment)))
        is Msg.LoadAppointmentsResult -> when (val result = msg.result) {
            is Try.Success -> Upd(State(State.Loading.NONE, result.value.appointments))
            is Try.Failure -> Upd(
                state.copy(loading = State.Loading.NONE),
                setOf(AlertEffects.ShowError(result.error, AppointmentListHandleAppointmentsResultLambda)),
            )
        }
        // The row itself opens the appointment; the list keeps its state
        is Msg.OnItemClicked -> Upd(state)
    }

    /**
     * LoadAppointments yields a Msg that goes back into update, while NotifyParent's lambda only
     * calls the listener.
     */
    class Effects {
        /**
         * getAppointments already returns a Try, which is wrapped as it is, so update handles both
         * success and failure as messages.
         */
        object LoadAppointments : Effekt<Deps, Msg> by Effekt.single({ deps ->
            val appointments = deps.appointmentsRepository.getAppointments()
            Msg.LoadAppointmentsResult(appointments)
        })

        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle(
            { deps -> deps.parentListener.onOutput(output) }
        )
    }
}
