/*
 * Assembles the phone sign-in node. It opens a child dependency scope and reads the build params
 * from the payload. It builds the feature from those params plus the sign-in API and users
 * repository, then wires the feature, the parent's input and output, and analytics into the
 * interactor. The node joins the interactor, router and view, and destroying the node closes the
 * scope.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics.SignInPhoneAnalytics
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class SignInPhoneBuilder(
    val dependency: SignInPhone.Dependency
) : Builder<SignInPhone>(object : SignInPhone {}) {

    override fun build(buildParams: BuildParams): Node {
        // The sub-scope is opened and given its binding before any instance is resolved, so
        // anything in it that asks for a String named by FlowName receives "auth_flow".
        val signInPhoneScope = dependency.scope.openSubScope(SignInPhone::class.java)
        signInPhoneScope.installModules(module {
            bind(String::class.java).withName(FlowName::class.java).toInstance("auth_flow")
        })
        // Customisation is always the default one here, so the view factory is
        // SignInPhoneViewImpl's and the router gets no transition handler.
        val customisation: SignInPhone.Customisation = SignInPhone.Customisation()

        // The build params must carry a SignInPhoneBuildParams payload; any other payload makes
        // this cast throw.
        val params = buildParams.payload as SignInPhoneBuildParams
        val api: SignInApi = signInPhoneScope.getInstance(SignInApi::class.java)
        val userRepository: UsersRepository = signInPhoneScope.getInstance(UsersRepository::class.java)
        val feature = SignInPhoneFeature(params, api, userRepository)
        val input = dependency.inputSource
        val output = dependency.outputSource
        val analytics: SignInPhoneAnalytics = signInPhoneScope.getInstance(SignInPhoneAnalytics::class.java)
        val interactor = SignInPhoneInteractor(
            buildParams = buildParams,
            input = input,
            output = output,
            feature = feature,
            signInPhoneAnalytics = analytics
        )
        val router =
            SignInPhoneRouter(buildParams = buildParams,
                transitionHandler = customisation.transitionHandler)
        val viewFactory = customisation.viewFactory(null)
        val node = SignInPhoneNode(
            buildParams = buildParams,
            viewFactory = viewFactory,
            router = router,
            interactor = interactor
        )
        signInPhoneScope.closeOnDestroy(node)

        return node
    }
}
