/*
 * Builds the edit-notifications node. It opens a child scope, takes the feature from that scope,
 * wires the parent's streams and the feature into an interactor, and attaches the view and the
 * interactor to a node whose destruction closes the scope.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

class EditNotificationsBuilder(
    private val dependency: EditNotifications.Dependency
) : Builder<EditNotifications>(object : EditNotifications {}) {
    override fun build(buildParams: BuildParams): Node {
        // A new default Customisation is made on each build, so the default view factory is always
        // used.
        val customisation = EditNotifications.Customisation()
        val scope = dependency.scope.openSubScope(EditNotifications::class.java)
        val feature = scope.getInstance(EditNotificationsFeature::class.java)
        val interactor = EditNotificationsInteractor(
            buildParams,
            dependency.notificationSettingsStore,
            dependency.profileStore,
            feature
        )
        val node = EditNotificationsNode(
            buildParams,
            customisation.viewFactory.invoke(null),
            interactor
        )
        scope.closeOnDestroy(node)
        return node
    }
}
