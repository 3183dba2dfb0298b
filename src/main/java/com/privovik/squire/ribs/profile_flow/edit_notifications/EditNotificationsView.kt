/*
 * Describes the edit-notifications modal: it emits feature wishes directly, accepts view models to
 * render, and is shown and dismissed by the interactor.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import com.privovik.squireui.utils.ModalView
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface EditNotificationsView : RibView, ModalView, ObservableSource<EditNotificationsFeature.Wish>, Consumer<EditNotificationsView.ViewModel> {

    sealed class Event

    /**
     * Holds a loading flag and one selection for each notification kind (confirm, reschedule,
     * cancel) on each channel (email, phone, push), nine selections in all.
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

    /**
     * The Nothing? dependency means the builder can only invoke this factory with null.
     */
    interface Factory : ViewFactory<Nothing?, EditNotificationsView>

    /** Shows the modal once the view is created. */
    fun setup()

    /** Hides the modal and closes the screen, as the close button does. */
    fun dismiss()
}
