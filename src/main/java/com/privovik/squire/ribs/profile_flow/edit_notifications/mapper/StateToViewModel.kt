/*
 * Flattens the feature state into the view model. The loading flag passes straight through, and
 * each of the nine flags (confirm, reschedule and cancel, each by email, phone or push) is read
 * from the nullable notification settings.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.mapper

import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotificationsView
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature

object StateToViewModel : (EditNotificationsFeature.State) -> EditNotificationsView.ViewModel {
    override fun invoke(state: EditNotificationsFeature.State): EditNotificationsView.ViewModel {
        // Any missing level defaults to false: with settings null, all nine flags are false; with
        // only confirm null, just the three confirm flags fall back.
        val settings = state.notificationSettings
        return EditNotificationsView.ViewModel(
            loading = state.loading,
            confirmEmailSelected = settings?.confirm?.email ?: false,
            confirmPhoneSelected = settings?.confirm?.phone ?: false,
            confirmPushSelected = settings?.confirm?.push ?: false,
            rescheduleEmailSelected = settings?.reschedule?.email ?: false,
            reschedulePhoneSelected = settings?.reschedule?.phone ?: false,
            reschedulePushSelected = settings?.reschedule?.push ?: false,
            cancelEmailSelected = settings?.cancel?.email ?: false,
            cancelPhoneSelected = settings?.cancel?.phone ?: false,
            cancelPushSelected = settings?.cancel?.push ?: false
        )
    }
}
