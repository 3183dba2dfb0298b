/*
 * Routes the agreement-prompts node, which has no children: it starts at the single default
 * content configuration and resolves every configuration to a no-op action.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.NoopRoutingAction
import com.badoo.ribs.routing.action.RoutingAction

class AgreementPromptsRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<AgreementPromptsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {
    /**
     * Parcelable so routing state can be saved. Overlay and Permanent declare no subclasses here,
     * so Content.Default is the only value that can exist.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration resolves to the same NoopRoutingAction, so no child is attached for any route.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction =
        when (configuration) {
            Configuration.Content.Default ->
                NoopRoutingAction()
            else ->
                NoopRoutingAction()
        }
}
