/*
 * Routing for the appointments list, which opens no children. Content.Default is the initial
 * configuration, with no permanent parts, and resolving any configuration gives a no-op action.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class AppointmentsListRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<AppointmentsListRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return NoopRoutingAction()
    }

    /**
     * Permanent and Overlay have no subclasses, so Content.Default is the only configuration that
     * can exist; it is Parcelize'd so that router state can be saved.
     */
    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration()

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()
    }
}
