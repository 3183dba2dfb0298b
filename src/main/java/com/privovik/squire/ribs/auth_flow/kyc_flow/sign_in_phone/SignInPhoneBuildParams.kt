/*
 * Parcelable payload that the builder reads from BuildParams; skipFirstPage defaults to false.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInPhoneBuildParams(val customerId: String, val phone: String, val skipFirstPage: Boolean = false) : Parcelable
