/*
 * Holds a single required Passcode value and no other field.
 */
package com.privovik.squire.data.network.responses

data class BarberAccessResponse(
    val passcode: Passcode
)
