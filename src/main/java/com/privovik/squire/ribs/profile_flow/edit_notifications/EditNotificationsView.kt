package com.privovik.squire.ribs.profile_flow.edit_notifications

import com.privovik.squireui.utils.ModalView
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

/**
 * The view combines a modal with the input and output streams the interactor binds to.
 */
interface EditNotificationsView : a_2, ModalView, r_2<EditNotificationsFeature.Wish>, e_2<EditNotificationsView.ViewModel> {

    sealed class Event

    /**
     * Each flag marks one channel, email, phone or push, for confirmation, reschedule or cancel
     * notices.
     */
    data class ViewModel(
        val loading: Boolean,
        val confirmEmailSelected: Boolean,
        val confirmPhoneSelected: Boolean,
        val confirmPushSelected: Boolean,
        val rescheduleEmailSelected: Boolean,
        val reschedulePhoneSelected: Boolean,
        val reschedulePushSelected: Boolean,
        val cancelEmailSelected: Boolean,
        val cancelPhoneSelected: Boolean,
        val cancelPushSelected: Boolean
    )

    interface Factory : b_2<Nothing?, EditNotificationsView>

    /** Shows the modal once the view is created. */
    fun setup()

    /** Hides the modal and closes the screen, as the close button does. */
    fun dismiss()
}
