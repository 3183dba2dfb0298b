/*
 * Routes the auth choice RIB, starting at Content.Default with no permanent parts; since
 * configurations resolve to a no-op action, the RIB attaches no children and shows only its own
 * view.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as RibNode
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.transition.TransitionHandler

internal class AuthChoiceRouter(
    buildParams: RibNode,
    transitionHandler: TransitionHandler? = null
) : Router<AuthChoiceRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = emptyList(),
    transitionHandler = transitionHandler
) {
    // every configuration resolves to an empty routing
    override fun resolveConfiguration(configuration: AuthChoiceRouter.Configuration): ChildRouting =
        EmptyNode()

    /**
     * Configurations are Parcelable so the router can save and restore them; Default is a
     * Parcelize object.
     */
    internal sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration()
    }
}
