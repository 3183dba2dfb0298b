/*
 * Sets up routing for the sign-in phone screen, which never attaches a child. The router starts on
 * Content.Default, declares no permanent configurations, and resolves every configuration to a
 * no-op action, so it adds nothing to the view tree.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.RoutingAction as Routing
import com.badoo.ribs.routing.transition.TransitionHandler

/**
 * The transition handler defaults to null and is passed straight to the base router.
 */
class SignInPhoneRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<SignInPhoneRouter.Configuration>(
    buildParams,
    SignInPhoneRouter.Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    /**
     * Overlay and Permanent have no subclasses, so Content.Default is the only configuration that
     * can exist.
     */
    sealed class Configuration : Parcelable {

        sealed class Overlay : Configuration()

        sealed class Content : Configuration() {

            @Parcelize
            object Default : Content()
        }

        sealed class Permanent : Configuration()
    }

    override fun resolveConfiguration(
        configuration: Configuration
    ): Routing {
        // Each configuration, the default one included, resolves to a fresh no-op action.
        return EmptyNode()
    }
}
