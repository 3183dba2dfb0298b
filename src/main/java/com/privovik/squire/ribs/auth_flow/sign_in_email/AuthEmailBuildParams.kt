/*
 * Parcelable payload that callers pass as the build payload when building the email sign-in rib.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthEmailBuildParams(
    val customerId: String? = null,
    val email: String? = null,
    val skipFirstPage: Boolean = false
): Parcelable
