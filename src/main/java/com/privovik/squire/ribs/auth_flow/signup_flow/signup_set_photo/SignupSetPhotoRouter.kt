/*
 * Routes the SignupSetPhoto rib. It starts at Content.Default, passes an empty list and the
 * optional transition handler to Router, and resolves every configuration to a no-op action, so
 * routing attaches no child.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as RibNode
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.transition.TransitionHandler

class SignupSetPhotoRouter(
    buildParams: RibNode,
    transitionHandler: TransitionHandler? = null
) : Router<SignupSetPhotoRouter.Configuration>(
    buildParams,
    SignupSetPhotoRouter.Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    sealed class Configuration : Parcelable {
        /**
         * Overlay and Permanent declare no cases here, so Default is the only configuration that
         * can be created.
         */
        sealed class Overlay : SignupSetPhotoRouter.Configuration()
        sealed class Content : SignupSetPhotoRouter.Configuration() {
            @Parcelize
            object Default : SignupSetPhotoRouter.Configuration.Content()
        }
        sealed class Permanent : SignupSetPhotoRouter.Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): ChildRouting {
        // Every configuration resolves to an empty routing
        return EmptyNode()
    }
}
