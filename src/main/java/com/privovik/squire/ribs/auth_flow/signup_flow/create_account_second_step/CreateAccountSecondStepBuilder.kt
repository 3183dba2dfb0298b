package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.core.Node as h_2
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.badoo.ribs.builder.Builder as f_2
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccount
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics.CreateAccountSecondStepAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import toothpick.ktp.binding.module

class CreateAccountSecondStepBuilder(
    private val dependency: CreateAccountSecondStep.Dependency
) : f_2<CreateAccountSecondStep>(object : CreateAccountSecondStep {}) {

    override fun build(buildParams: d_2): h_2 {
        // Only default customisation is used, so the view factory and transition handler cannot be
        // overridden from outside.
        val customisation = CreateAccountSecondStep.Customisation()

        val feature = CreateAccountSecondStepFeature()

        // The sub-scope is keyed by CreateAccount's class, so analytics resolved from it share
        // that flow's bindings.
        val scope = dependency.scope.openSubScope(CreateAccount::class.java)
        scope.installModules(module {
            // Binding the flow name as a named String lets analytics resolved from this scope tag
            // events with "auth_flow".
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
