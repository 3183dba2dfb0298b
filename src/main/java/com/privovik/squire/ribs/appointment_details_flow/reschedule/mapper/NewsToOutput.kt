/*
 * Turns reschedule feature news into outputs for the parent. Rescheduled becomes the Rescheduled
 * output, and ShowAgreement maps to null, so it produces no output.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper

import com.privovik.squire.ribs.appointment_details_flow.reschedule.Reschedule
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature

object NewsToOutput : (RescheduleFeature.News) -> Reschedule.Output? {
    override fun invoke(
        news: RescheduleFeature.News
    ): Reschedule.Output? {
        return when (news) {
            is RescheduleFeature.News.Rescheduled -> Reschedule.Output.Rescheduled
            is RescheduleFeature.News.ShowAgreement -> null
        }
    }
}
