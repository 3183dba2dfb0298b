/*
 * Verifies an email through the customer API: it checks the code, passes the returned customer to
 * a success handler, and asks for an email change for the current customer.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types

import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.CustomerConsumer as CustomerSuccessHandler
import io.reactivex.Single

internal class EmailVerificator(
    private val customerRepository: CustomerRepository
) : Verificator {
    /**
     * Only the code goes to the API, and receivedOn is not used. doOnSuccess hands the customer to
     * the handler before subscribers receive it.
     */
    override fun verifyCode(code: String, receivedOn: String) = (
        customerRepository.api.verifyEmailCode(
            mapOf("emailVerificationToken" to code)
        )).doOnSuccess(
        CustomerSuccessHandler(customerRepository, 3)
    )


    /**
     * With no current customer or a null id, this returns CustomerNotFoundException as an error
     * and never calls the API.
     */
    override fun updateContact(email: String): Single<Customer> = customerRepository.currentCustomer()?.id?.let { customerId ->
            customerRepository.api.changeEmail(customerId, mapOf("email" to email))
        } ?: Single.error(CustomerNotFoundException())

    override val title: String
        get() = "Verify your email"

    override var sentTo: String
        get() = ""
        set(_) {}
    override val instructions: String
        get() = "We have sent a 6-digit verification code to your email"
}
