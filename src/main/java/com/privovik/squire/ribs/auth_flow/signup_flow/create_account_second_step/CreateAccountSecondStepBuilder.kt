/*
 * Assembles the second step's node. It creates the feature, opens a child DI scope to get
 * analytics, wires the interactor to the parent's input relay and output consumer, and pairs it
 * with a router and a view factory.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics.CreateAccountSecondStepAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import toothpick.ktp.binding.module

class CreateAccountSecondStepBuilder(
    private val dependency: CreateAccountSecondStep.Dependency
) : Builder<CreateAccountSecondStep>(object : CreateAccountSecondStep {}) {

    override fun build(buildParams: BuildParams): Node {
        // The default customisation is always used; nothing passed in from outside changes it
        // here.
        val customisation = CreateAccountSecondStep.Customisation()

        val feature = CreateAccountSecondStepFeature()

        // The sub-scope is keyed by CreateAccount's class. It gets a String bound under the
        // FlowName qualifier, so anything resolved from it that asks for that name receives
        // "auth_flow".
        val scope = dependency.scope.openSubScope(CreateAccount::class.java)
        scope.installModules(module {
            bind(String::class.java).withName(FlowName::class.java).toInstance("auth_flow")
        })
        val interactor = CreateAccountSecondStepInteractor(
            buildParams,
            dependency.input,
            dependency.output,
            feature,
            scope.getInstance(CreateAccountSecondStepAnalytics::class.java)
        )
        val router = CreateAccountSecondStepRouter(buildParams, customisation.transitionHandler)

        return CreateAccountSecondStepNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(null),
            router = router,
            interactor = interactor
        )
    }
}
