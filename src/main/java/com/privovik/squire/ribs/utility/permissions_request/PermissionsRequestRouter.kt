/*
 * Routes the permission-request RIB with a single concrete configuration, Content.Default; every
 * configuration resolves to a no-op routing action, so switching configurations attaches nothing.
 */
package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class PermissionsRequestRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<PermissionsRequestRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {

    /**
     * Parcelable so configurations can be saved with the router's state; Overlay and Permanent
     * declare no subtypes, leaving Content.Default as the only value.
     */
    sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {

            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return NoopRoutingAction()
    }
}
