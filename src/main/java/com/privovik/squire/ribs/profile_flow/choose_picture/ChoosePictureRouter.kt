package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.routing.router.Router as n_2
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as d_2
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class ChoosePictureRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null,
) : n_2<ChoosePictureRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
    /**
     * Only Default exists; Overlay and Permanent have no subclasses yet.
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
     * Every configuration resolves to the same resolution, so routing never attaches a child.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()
}
