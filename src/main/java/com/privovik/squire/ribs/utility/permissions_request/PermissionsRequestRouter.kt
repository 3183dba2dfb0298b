package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.routing.router.Router as n_2
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as d_2
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

/**
 * Starts on Content.Default, the only configuration defined.
 */
class PermissionsRequestRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null,
) : n_2<PermissionsRequestRouter.Configuration>(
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

        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration resolves to the same routing result, so no child is ever attached.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return NoopRoutingAction()
    }
}
