/*
 * Pairs a required customer id with a required phone number string.
 */
package com.privovik.squire.data.network.responses

data class AuthPhoneResponse(
    val customerId: String,
    val phone: String
)
