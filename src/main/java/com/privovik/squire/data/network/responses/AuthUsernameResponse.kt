package com.privovik.squire.data.network.responses

/**
 * Either contact field may be absent from the server reply.
 */
data class AuthUsernameResponse(
    val customerId: String,
    val phone: String?,
    val email: String?
)
