package com.privovik.squire.ribs.auth_flow.sign_in_flow

import android.os.Parcelable
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import kotlinx.parcelize.Parcelize

sealed class SignInFlowBuildParams : Parcelable {

    /**
     * This build params takes
     * [customerId], [firstName], [lastName], [phone], [email] and [profileState].
     */
    @Parcelize
    data class KycBuildParams(
        val customerId: String,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val profileState: ApptByConfirmationResponse.ProfileState?,
    ) : SignInFlowBuildParams()

    @Parcelize
    object EmailSignInBuildParams : SignInFlowBuildParams()

    /**
     * This build params provide [customerId] and an optional [phone].
     */
    @Parcelize
    data class PhoneSignInBuildParams(
        val customerId: String,
        val phone: String?
    ) : SignInFlowBuildParams()

}
