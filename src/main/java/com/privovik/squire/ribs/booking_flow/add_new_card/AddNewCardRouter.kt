/*
 * Routes the add-new-card screen with one Default content configuration and no permanent parts.
 * The Overlay and Permanent groups have no cases, so Default is the only configuration this router
 * can hold. The router starts in Default and has no other configuration to move to.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import com.badoo.ribs.routing.router.Router

import android.os.Parcelable

import com.badoo.ribs.core.modality.BuildParams

import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode

import kotlinx.parcelize.Parcelize

import com.badoo.ribs.routing.transition.TransitionHandler

internal class AddNewCardRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<AddNewCardRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    transitionHandler = transitionHandler,
    permanentParts = emptyList()
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration resolves to a no-op action, so this router never attaches a child node.
     */
    override fun resolveConfiguration(configuration: Configuration): ChildRouting {
        return EmptyNode()
    }
}
