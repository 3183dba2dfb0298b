/*
 * Holds a customer's name, phone, email and gender, each nullable, for creation requests.
 */
package com.privovik.squire.data.network.requests

import com.privovik.squire.data.migration.Customer

data class NewCustomerRequest(
    var firstName: String?,
    var lastName: String?,
    var phone: String?,
    var email: String?,
    var gender: String?
) {
    /**
     * Copies all five fields unchanged from a migration Customer.
     */
    constructor(customer: Customer) : this(
        firstName = customer.firstName,
        lastName = customer.lastName,
        phone = customer.phone,
        email = customer.email,
        gender = customer.gender
    )
}
