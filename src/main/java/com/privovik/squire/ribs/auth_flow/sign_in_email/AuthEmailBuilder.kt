/*
 * Assembles the email sign-in node. It opens a child DI scope, registers this build's params and a
 * flow name in it, and pulls the feature and analytics from that scope. It then wires them,
 * together with the parent's relay and sign-in flow, into the interactor, router and view.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import toothpick.ktp.binding.module

class AuthEmailBuilder(
    val dependency: AuthEmail.Dependency
) : Builder<AuthEmail>(object : AuthEmail {}) {

    override fun build(buildParams: BuildParams): Node {
        //Crate Sub Scope to scope dependencies to this rib
        val scope = dependency.scope.openSubScope(AuthEmail::class.java)

        //Register Build Params into DI
        scope.installModules(module {
            // The cast throws if the payload is not an AuthEmailBuildParams, so callers must
            // always pass that type as the build payload.
            bind(AuthEmailBuildParams::class.java).toInstance(buildParams.payload as AuthEmailBuildParams)
            // Bound under the FlowName qualifier, so any class in this scope that asks for that
            // named String receives auth_flow.
            bind(String::class.java).withName(FlowName::class.java).toInstance("auth_flow")
        })

        //Get Customisation into Rib Builder
        val customisation = AuthEmail.Customisation()

        //Get Feature
        val feature = scope.getInstance(AuthEmailFeature::class.java)
        val output = dependency.signInFlow
        val input = dependency.wishSource
        val signInEmailAnalytics = scope.getInstance(SignInEmailAnalytics::class.java)

        // The customisation is always the default one here, and its view factory is called with
        // null.
        return AuthEmailNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(null),
            router = AuthEmailRouter(
                buildParams = buildParams,
                transitionHandler = customisation.transitionHandler
            ),
            interactor = AuthEmailInteractor(
                buildParams = buildParams,
                input = input,
                output = output,
                feature = feature,
                signInEmailAnalytics = signInEmailAnalytics
            )
        )
    }
}
