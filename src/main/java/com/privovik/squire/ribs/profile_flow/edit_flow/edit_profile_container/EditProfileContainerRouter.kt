/*
 * Routes the container's children. Both steps are attached as permanent parts, built by the
 * builders passed in. The content slot only ever holds Default, which does nothing. Configurations
 * are Parcelable so that the routing state can be saved and restored.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction
import com.badoo.ribs.routing.action.AttachRibRoutingAction

class EditProfileContainerRouter(
    buildParams : BuildParams,
    private val firstStepBuilder : Builder<*>,
    private val secondStepBuilder : Builder<*>,
    transitionHandler : TransitionHandler? = null
) : Router<EditProfileContainerRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    // both steps stay attached permanently; the content slot stays empty
    listOf(
        Configuration.Permanent.FirstStep,
        Configuration.Permanent.SecondStep
    ),
    transitionHandler
) {
    @Parcelize
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration() {
            @Parcelize
            object FirstStep : Permanent()

            @Parcelize
            object SecondStep : Permanent()
        }
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
        /**
         * Overlay has no subclasses, so this router never shows an overlay.
         */
        sealed class Overlay : Configuration()
    }

    /**
     * Each step is built with the BuildParams handed to the attach lambda, so FirstStep always
     * comes from firstStepBuilder and SecondStep from secondStepBuilder.
     */
    override fun resolveConfiguration(configuration : Configuration): RoutingAction {
        return when (configuration) {
            is Configuration.Content.Default -> NoopRoutingAction()
            is Configuration.Permanent.FirstStep -> AttachRibRoutingAction { firstStepBuilder.build(it) }
            is Configuration.Permanent.SecondStep -> AttachRibRoutingAction { secondStepBuilder.build(it) }
        }
    }
}
