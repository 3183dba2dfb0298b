/*
 * Pairs a token string with the AuthUser it came with.
 */
package com.privovik.squire.data.network.responses

data class AuthResponse(
    val token: String,
    val user: AuthUser
)
