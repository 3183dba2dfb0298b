/*
 * Nests a SignupUser's credentials beside first name, last name, phone and email in one signup
 * payload.
 */
package com.privovik.squire.data.network.requests

data class SignupRequest(
    val user: SignupUser,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String
)
