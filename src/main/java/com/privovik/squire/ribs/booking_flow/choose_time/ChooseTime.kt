/*
 * Defines the contract of the time-picking screen: what a parent must supply, the Input messages
 * it pushes in through a relay, and the Output events it gets back. ChooseTimeBuilder reads the
 * Type from the build payload to choose a view variant, and hands the input relay and output
 * handler to the interactor.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Service
import com.privovik.squire.data.network.responses.Time
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleEventHandler
import java.time.LocalDate
import com.badoo.ribs.routing.transition.TransitionHandler
import com.jakewharton.rxrelay2.PublishRelay

interface ChooseTime : Rib {
    interface Dependency : CanProvideScope {
        /**
         * Relay the parent pushes Inputs into; the interactor subscribes to it from attach until
         * destroy.
         */
        val chooseTimeInput: com.jakewharton.rxrelay2.Relay<Input>
        val rescheduleOutput: RescheduleEventHandler
    }

    /**
     * Passed as the build payload; Normal selects ChooseTimeViewImpl and Embedded selects
     * ChooseTimeViewEmbedded.
     */
    enum class Type {
        Normal,
        Embedded,
    }

    sealed class Input {
        data class SetData(
            val shopId: String,
            val barberId: String?,
            val shopTimeZone: String,
            val services: Collection<Service>,
            val shopWaitingListEnabled: Boolean,
        ) : Input()

        data class TimeInput(
            val suggested: SimpleTimeBlock,
            val available: List<SimpleTimeBlock>,
        ) : Input()
    }

    sealed class Output {
        data class ChosenTime(val selectedTime: Time) : Output()
        data class WaitingListDateSelected(val selectedDate: LocalDate) : Output()
        object ExpandCalendar : Output()
        object Close : Output()
        data class ErrorOccurred(val throwable: Throwable) : Output()
    }

    /**
     * Defaults apply when a caller passes nothing; the builder sets only viewFactory.
     */
    class Customisation(
        val viewFactory: ChooseTimeView.Factory = ChooseTimeViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )
}
