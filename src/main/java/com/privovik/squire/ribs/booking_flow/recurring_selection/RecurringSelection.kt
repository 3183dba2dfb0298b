/*
 * Declares the contract of the recurring-selection RIB: what its builder may customise, what the
 * parent must supply, and the messages it accepts and emits.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsEventHandler
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionView
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.Observable

interface RecurringSelection : RibInterface {

    /**
     * With no arguments, the builder gets the default view factory and no transition handler.
     */
    class Customisation(
        val viewFactory: RecurringSelectionView.Factory = RecurringSelectionViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )

    interface Dependency : CanProvideScope {
        fun getServiceLocator(): Observable<Input>
        fun getAppointmentDetailsDependency(): AppointmentDetailsEventHandler
    }

    sealed class Input

    /**
     * Period carries the chosen repeat interval as a number of weeks; Close carries no data.
     */
    sealed class Output {
        data class Period(val weeks: Int) : Output()

        object Close : Output()
    }
}
