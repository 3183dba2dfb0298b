/*
 * Routes nothing: it starts on a single Default content configuration with no permanent children,
 * and every configuration resolves to a no-op action.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class AuthEmailRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<AuthEmailRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {
    /**
     * Overlay and Permanent have no subclasses, so Default is the only configuration that can be
     * created.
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
