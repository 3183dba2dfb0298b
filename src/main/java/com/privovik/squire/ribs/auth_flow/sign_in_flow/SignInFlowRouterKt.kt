/*
 * Maps the flow's build parameters onto the router's first content configuration, with one branch
 * per SignInFlowBuildParams variant, copying or defaulting the fields each child builder requires.
 */
@file:JvmName("SignInFlowRouterKt")

package com.privovik.squire.ribs.auth_flow.sign_in_flow

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceBuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams

internal fun SignInFlowBuildParams.toConfiguration(): SignInFlowRouter.Configuration.Content = when {
    this is SignInFlowBuildParams.KycBuildParams -> {

        // A null phone or email becomes an empty string, while customerId and profileState pass
        // through unchanged.
        val buildParams = AuthChoiceBuildParams(
                phone = phone ?: "",
                email = email ?: "",
                customerId = customerId,
                profileState = profileState
        )

        SignInFlowRouter.Configuration.Content.AuthChoice(buildParams)
    }
    this is SignInFlowBuildParams.EmailSignInBuildParams -> {

        // Email sign-in starts from default parameters, and nothing from the payload is copied.
        val buildParams = AuthEmailBuildParams()

        SignInFlowRouter.Configuration.Content.AuthEmail(buildParams)
    }
    this is SignInFlowBuildParams.PhoneSignInBuildParams -> {
        // On this path skipFirstPage is set to true, and a null phone becomes an empty string.
        val buildParams = SignInPhoneBuildParams(
                phone = phone ?: "",
                customerId = customerId,
                skipFirstPage = true
        )

        SignInFlowRouter.Configuration.Content.AuthPhone(buildParams)
    }

    else -> throw NoWhenBranchMatchedException()
}
