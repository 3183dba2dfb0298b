/*
 * Carries the customer id, phone, email and optional profile state as the auth choice build
 * payload, parcelable through Parcelize.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.os.Parcelable
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthChoiceBuildParams(
    val customerId: String,
    val phone: String,
    val email: String,
    val profileState: ApptByConfirmationResponse.ProfileState?,
) : Parcelable
