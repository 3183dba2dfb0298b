/*
 * Copies the reschedule feature state field by field into the view model, with nothing derived or
 * changed. The view therefore sees exactly six values: processing, success, date-time, fail
 * message, the expand flag and the expand-handled flag.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleView
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature

object StateToViewModel : (RescheduleFeature.State) -> RescheduleView.ViewModel {
    override fun invoke(
        state: RescheduleFeature.State,
    ): RescheduleView.ViewModel {
        return RescheduleView.ViewModel(
            processing = state.processing,
            success = state.success,
            dateTime = state.dateTime,
            failMessage = state.failMessage,
            shouldExpand = state.shouldExpand,
            expandHandled = state.expandHandled,
        )
    }
}
