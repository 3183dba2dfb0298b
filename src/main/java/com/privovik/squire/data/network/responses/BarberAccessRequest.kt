/*
 * Holds a single required passcode string and no other field.
 */
package com.privovik.squire.data.network.responses

data class BarberAccessRequest(
    val passcode: String
)
