/*
 * Selects and attaches the child screen of the sign-in flow. The starting Configuration comes from
 * converting the build payload with toConfiguration. resolveConfiguration then turns each
 * Configuration into a routing action, which calls the matching injected builder with the
 * framework's build context and the parameters that configuration carries. Every concrete
 * configuration is Parcelable, so it can be parcelled along with the router's saved state.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceBuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceBuilder
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuilder
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuilder
import com.badoo.ribs.routing.router.Router
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.RoutingAction.Companion.attach as node
import com.badoo.ribs.routing.action.RoutingAction as NodeFactory
import com.badoo.ribs.routing.transition.TransitionHandler

/**
 * The payload of buildParams must be a SignInFlowBuildParams. Any other type makes the cast in the
 * superclass arguments throw ClassCastException before the router exists. No permanent parts are
 * attached, and transitionHandler may stay null.
 */
class SignInFlowRouter(buildParams: BuildParams,
                       transitionHandler: TransitionHandler? = null,
                       private val authChoiceBuilder: AuthChoiceBuilder,
                       private val authEmailBuilder: AuthEmailBuilder,
                       private val authPhoneBuilder: SignInPhoneBuilder,
                       private val requiredInformationBuilder: RequiredInformationBuilder
) : Router<SignInFlowRouter.Configuration>(
        buildParams = buildParams,
        initialConfiguration = (buildParams.payload as SignInFlowBuildParams).toConfiguration(),
        permanentParts = emptyList(),
        transitionHandler = transitionHandler
) {

    /**
     * Content, Overlay and Permanent follow the RIBs split of routing configurations. Each
     * concrete case carries the build params its builder needs.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            data class AuthChoice(val buildParams: AuthChoiceBuildParams) : Content()

            @Parcelize
            data class AuthEmail(val buildParams: AuthEmailBuildParams) : Content()

            @Parcelize
            data class AuthPhone(val buildParams: SignInPhoneBuildParams) : Content()
        }

        sealed class Overlay : Configuration() {
            @Parcelize
            data class RequiredInformation(val buildParams: RequiredInformationBuildParams) : Overlay()
        }
        /**
         * Declared without subclasses, which matches the empty permanentParts list passed to the
         * superclass.
         */
        sealed class Permanent : Configuration()
    }

    /**
     * The when covers every concrete subclass of the sealed hierarchy, so a new Configuration case
     * fails compilation until it is mapped here. Default resolves to a no-op action and attaches
     * no child node.
     */
    override fun resolveConfiguration(configuration: Configuration): NodeFactory = when (configuration) {
        is Configuration.Content.Default -> EmptyNode()
        is Configuration.Content.AuthChoice -> node { buildContext ->
            authChoiceBuilder.build(buildContext, configuration.buildParams)
        }
        is Configuration.Content.AuthEmail -> node { buildContext ->
            authEmailBuilder.build(buildContext, configuration.buildParams)
        }
        is Configuration.Content.AuthPhone -> node { buildContext ->
            authPhoneBuilder.build(buildContext, configuration.buildParams)
        }
        is Configuration.Overlay.RequiredInformation -> node { buildContext ->
            requiredInformationBuilder.build(buildContext, configuration.buildParams)
        }
    }
}
