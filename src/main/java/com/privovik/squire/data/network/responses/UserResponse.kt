/*
 * User response that wraps the customer data.
 */
package com.privovik.squire.data.network.responses

data class UserResponse(
    val customer: UserCustomer
)
