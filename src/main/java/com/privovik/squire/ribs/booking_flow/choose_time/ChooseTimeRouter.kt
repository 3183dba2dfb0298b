/*
 * Routing for a screen with no children. It starts at Content.Default, has no permanent parts, and
 * turns every configuration into a no-op action.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class ChooseTimeRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<ChooseTimeRouter.Configuration>(
    buildParams,
    ChooseTimeRouter.Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    /**
     * Parcelable so the router's back stack can be saved and restored with the node's state.
     */
    sealed class Configuration : Parcelable {
        /**
         * Permanent and Overlay have no subclasses, so Default is the only configuration.
         */
        sealed class Permanent : Configuration()
        sealed class Overlay : Configuration()
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    // There are no child screens, so every configuration resolves to a no-op.
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()
}
