/*
 * Supplies the surveys manager with the current user's id from the authorization feature's state.
 * Signed-in and KYC users give their user's id, and a signed-out state gives null, meaning no id
 * can be reported.
 */
package com.privovik.squire.screens.surveys.headless

import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.surveys.manager.SurveysManager
import javax.inject.Inject

class SurveysUserInfoProviderImpl @Inject constructor(
    private val authorizationFeature: AuthorizationFeature
) : SurveysManager.SurveysUserInfoProvider {

    override fun getUserId(): String? {
        return when (val authState = (authorizationFeature.state as AuthorizationFeature.State).state) {
            is AuthorizationFeature.State.AuthState.SignedIn -> {
                authState.user.id
            }

            is AuthorizationFeature.State.AuthState.Kyc -> {
                authState.user.id
            }

            is AuthorizationFeature.State.AuthState.SignedOut -> {
                // We don't have userId
                null
            }
        }
    }
}
