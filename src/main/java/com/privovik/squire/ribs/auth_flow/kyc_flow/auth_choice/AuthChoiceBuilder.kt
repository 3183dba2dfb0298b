/*
 * Assembles the auth choice node: the build payload seeds a feature, an interactor wires that
 * feature to the parent's input and output, and a router and view factory complete the node.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import com.badoo.ribs.builder.Builder
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature
import com.badoo.ribs.core.Node

class AuthChoiceBuilder(private val dependency: AuthChoice.Dependency) : Builder<AuthChoice>(object : AuthChoice {}) {

    override fun build(buildContext: RibNode): Node {
        // A fresh Customisation with its defaults is created on each build, so the default view
        // factory and transition handler always apply.
        val customisation = AuthChoice.Customisation()
        // The payload must be an AuthChoiceBuildParams; any other value, including null, makes
        // this cast throw.
        val feature = AuthChoiceFeature(authBuildParams = buildContext.payload as AuthChoiceBuildParams)
        val interactor = AuthChoiceInteractor(
            buildParams = buildContext,
            input = dependency.input,
            output = dependency.output,
            feature = feature
        )
        val router = AuthChoiceRouter(
            buildParams = buildContext,
            transitionHandler = customisation.transitionHandler,
        )
        return AuthChoiceNode(
            buildParams = buildContext,
            viewFactory = customisation.viewFactory(null),
            router = router,
            interactor = interactor
        )
    }
}
