package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.routing.router.Router as n_2
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as d_2
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import com.badoo.ribs.routing.action.NoopRoutingAction
import com.badoo.ribs.routing.action.RoutingAction

class AgreementPromptsRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null
) : n_2<AgreementPromptsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {
    /**
     * Only Content.Default exists; the Overlay and Permanent groups have no members yet.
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
