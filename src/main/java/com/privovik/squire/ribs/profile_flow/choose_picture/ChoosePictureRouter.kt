/*
 * Router for the picture chooser. It starts on the Default content configuration, has no permanent
 * configurations, and passes the optional transition handler to the base router.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class ChoosePictureRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<ChoosePictureRouter.Configuration>(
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
     * Every configuration, including Default, resolves to a no-op action, so this router never
     * attaches a child.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()
}
