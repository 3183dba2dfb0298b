/*
 * Assembles the auth home rib. It opens a child dependency scope, binds the flow name in it, and
 * takes config and analytics from that scope. It then wires the feature, interactor, router and
 * node together and ties the scope's lifetime to the node.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.ribs.auth_flow.auth_home.analytics.AuthHomeAnalytics
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class AuthHomeBuilder(
    private val dependency: AuthHome.Dependency
) : Builder<AuthHome>(object : AuthHome {}) {
    override fun build(buildParams: BuildParams
    ): Node {
        // Always built with default customisation, so the standard view factory and no transition
        // handler are used.
        val customisation = AuthHome.Customisation()
        // The sub-scope is keyed by the AuthHome class, so bindings installed below stay out of
        // the parent scope.
        val scope = dependency.scope.openSubScope(AuthHome::class.java)
        scope.installModules(
            module {
                // Any String requested with the FlowName qualifier in this scope resolves to
                // "auth_flow". It is installed before the getInstance calls so instances created
                // from this scope can receive it.
                bind(String::class.java)
                    .withName(FlowName::class.java)
                    .toInstance("auth_flow")
            }
        )
        val configProvider: ConfigProvider = scope.getInstance(ConfigProvider::class.java)

        val feature = AuthHomeFeature(configProvider)

        val interactor = AuthHomeInteractor(
            buildParams = buildParams,
            input = dependency.dependencyOutput,
            output = dependency.signUpDependency,
            feature = feature,
            analytics = scope.getInstance(AuthHomeAnalytics::class.java),
        )
        val router = AuthHomeRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler,
        )
        val node = AuthHomeNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(
                null
            ),
            router = router,
            interactor = interactor,
        )
        // Closes the sub-scope when the node is destroyed, releasing the instances it created.
        scope.closeOnDestroy(node)
        return node
    }
}
