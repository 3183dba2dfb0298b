/*
 * Declares the edit-notifications screen: its view customisation, the dependencies its parent
 * supplies, and the inputs and outputs it exchanges with that parent.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.profile_flow.profile.ProfileEventConsumer
import com.jakewharton.rxrelay2.PublishRelay

interface EditNotifications : Rib {

    class Customisation(
        val viewFactory: EditNotificationsView.Factory = EditNotificationsViewImpl.Factory()
    )

    /**
     * The builder passes notificationSettingsStore to the interactor as its input and profileStore
     * as its output.
     */
    interface Dependency : CanProvideScope {
        val notificationSettingsStore: PublishRelay<Input>
        val profileStore: ProfileEventConsumer
    }

    sealed class Output {
        object Success : Output()
        object Close : Output()
    }

    sealed class Input {
        object None : Input()
        object RequestClose : Input()
    }
}
