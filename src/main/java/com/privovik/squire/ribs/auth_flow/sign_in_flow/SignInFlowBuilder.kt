/*
 * Assembles the sign-in flow node by wiring a feature, an interactor, a router and a node together
 * around one child Toothpick scope. The feature is built from the build payload. The interactor is
 * created before anything that captures its relays: the AccountDisabled listener binding and the
 * four child builder dependencies. Each child builder gets the same scope, an input relay from the
 * interactor and an output consumer pointing back into it. The router is handed back to the
 * interactor before the node exists, and the scope is closed when the node is destroyed.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoice
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceBuilder
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhone
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuilder
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformation
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmail
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_flow.feature.SignInFlowFeature
import com.privovik.squire.screens.account.disabled.AccountDisabled
import com.privovik.squire.utils.mvu.FlowNavigation
import com.jakewharton.rxrelay2.PublishRelay
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy
import com.github.terrakok.cicerone.Router
import io.reactivex.Observable

class SignInFlowBuilder(private val dependency: SignInFlow.Dependency) : Builder<SignInFlow>(object : SignInFlow {}) {
    
    override fun build(buildParams: BuildParams): Node {
        // The customisation is created with defaults and supplies both the transition handler for
        // the router and the view factory for the node.
        val customisation = SignInFlow.Customisation()
        // Every child builder receives this single sub-scope, so bindings installed into it below
        // are visible to all of them.
        val parentScope = dependency.scope.openSubScope("SignInFlow")
        // The cast throws if the payload is missing or is not a SignInFlowBuildParams, so callers
        // must always attach that payload.
        val feature = SignInFlowFeature(buildParams.payload as SignInFlowBuildParams)
    
        // This is a named lookup: it needs a Router bound under the FlowNavigation class's
        // canonical name in this scope or one of its ancestors.
        val ciceroneRouter: Router = parentScope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
    
        val interactor = SignInFlowInteractor(
                buildParams,
                dependency.input,
                dependency.output,
                feature,
                parentScope,
                ciceroneRouter
        )
    
        // This must come after the interactor is built, because the anonymous listener captures it
        // and forwards the CloseRibsFlow output into its closeRelay.
        parentScope.installModules(module {
            bind(AccountDisabled.ParentListener::class.java).toInstance(object : AccountDisabled.ParentListener {
                override fun onOutput(output: AccountDisabled.Output.CloseRibsFlow) {
                    interactor.closeRelay.accept(output)
                }
            })
        })
        
    
        val router = SignInFlowRouter(
                buildParams,
                customisation.transitionHandler,
                AuthChoiceBuilder(object : AuthChoice.Dependency {
                    // Each child's output side is one of the interactor's consumers, and its input
                    // side is one of its publish relays, so all child traffic passes through the
                    // interactor.
                    override val scope = parentScope
                    override val input = Observable.empty<AuthChoice.Input>()
                    override val output: SignInFlowConsumer = interactor.navigationRelay
                }),
                AuthEmailBuilder(object : AuthEmail.Dependency {
                    override val scope = parentScope
                    override val signInFlow: SignInFlowConsumer = interactor.emailRelay
                    override val wishSource = interactor.emailState
                }),
                SignInPhoneBuilder(object : SignInPhone.Dependency {
                    override val inputSource: PublishRelay<SignInPhone.Input> = interactor.phoneState
                    override val scope = parentScope
                    override val outputSource = interactor.phoneRelay
                }),
                RequiredInformationBuilder(object : RequiredInformation.Dependency {
                    override val scope = parentScope
                    override fun signInFlowConsumer(): SignInFlowConsumer = interactor.requiredRelay
                    override fun relay(): PublishRelay<RequiredInformation.Input> = interactor.requiredState
                }),
        )
    
        // The router property is lateinit, so it has to be assigned before the interactor first
        // reads it after attach.
        interactor.router = router
    
        val node = SignInFlowNode(
                buildParams,
                customisation.viewFactory(null),
                router,
                interactor
        )
    
        // Ties the scope's lifetime to the node, so the scope and its installed modules are
        // released when the node is destroyed.
        parentScope.closeOnDestroy(node)
    
        return node
    }
}
