/*
 * Router for auth home with one Default content configuration, which is also the initial one.
 * Default resolves to a no-op action, so this router never attaches a child rib. Permanent and
 * Overlay have no subclasses.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.NoopRoutingAction
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction

class AuthHomeRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<AuthHomeRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration()
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
        sealed class Overlay : Configuration()
    }
    override fun resolveConfiguration(
        configuration: Configuration
    ): RoutingAction {
        return when (configuration) {
            // The when stays exhaustive because Default is the only concrete configuration;
            // routing to it builds and attaches nothing.
            Configuration.Content.Default -> NoopRoutingAction()
        }
    }
}
