/*
 * Chooses which child RIBs the reschedule screen shows. ChooseTime is a permanent configuration,
 * so it is attached in embedded mode for the router's whole lifetime. The content slot starts at
 * Default, which attaches nothing, and can hold AgreementPrompts carrying a list of prompts.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPromptsBuilder
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.AttachRibRoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class RescheduleRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
    private val agreementPromptsBuilder: AgreementPromptsBuilder,
    private val chooseTimeBuilder: ChooseTimeBuilder,
) : Router<RescheduleRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    listOf(Configuration.Permanent.ChooseTime),
    transitionHandler,
) {
    /**
     * Configurations are Parcelable so the routing state can be saved and restored; Overlay has no
     * subclasses, so no overlay configuration exists.
     */
    sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            data class AgreementPrompts(
                val prompts: List<AgreementPrompt>,
            ) : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration() {
            @Parcelize
            object ChooseTime : Permanent()
        }
    }

    /**
     * Only AgreementPrompts and ChooseTime build children, and Default or any other configuration
     * falls to the no-op branch. Inside each lambda, it is the build context the router supplies
     * for the child.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Content.AgreementPrompts -> AttachRibRoutingAction {
            agreementPromptsBuilder.build(
                it,
                configuration.prompts
            )
        }
        is Configuration.Permanent.ChooseTime -> AttachRibRoutingAction {
            chooseTimeBuilder.build(
                it,
                ChooseTime.Type.Embedded,
            )
        }
        else -> NoopRoutingAction()
    }
}
