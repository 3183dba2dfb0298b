/*
 * Routes the appointment lookup screen, which has no child screens. It starts at the single
 * Default content configuration and keeps no permanent parts. Every configuration resolves to a
 * no-op action, so routing never attaches anything.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.NoopRoutingAction
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction

class AppointmentLookupRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<AppointmentLookupRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        /**
         * Overlay and Permanent have no subclasses, so Default is the only configuration that can
         * exist.
         */
        sealed class Overlay: Configuration()
        sealed class Permanent: Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()

}
