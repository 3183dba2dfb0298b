/*
 * Passcode check result: whether a passcode is required, whether it is valid, and an optional
 * error.
 */
package com.privovik.squire.data.network.responses

data class Passcode(
    val requirePasscode: Boolean,
    val error: String?,
    val valid: Boolean,

)
