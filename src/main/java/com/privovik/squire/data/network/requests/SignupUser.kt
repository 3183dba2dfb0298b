/*
 * Holds a username and password; kind defaults to 0 when no value is passed.
 */
package com.privovik.squire.data.network.requests

data class SignupUser(
    val username: String,
    val password: String,
    val kind: Int = 0
)
