/*
 * Router for the second step. It starts in Content.Default, with no permanent configurations and
 * an optional transition handler. Every resolution is a NoopRoutingAction, so routing here
 * performs no action.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.NoopRoutingAction
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction

class CreateAccountSecondStepRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<CreateAccountSecondStepRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    // every configuration resolves to the same empty resolution
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()

    /**
     * Parcelable so the routing state can be saved. Permanent and Overlay have no subtypes, which
     * leaves Default as the only configuration.
     */
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration()
        sealed class Overlay : Configuration()
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
