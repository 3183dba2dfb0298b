/*
 * Verifies a phone number through the customer API by sending the code together with the number it
 * was sent to, and asks for a phone change for the current customer. The title is injected, and
 * the instructions quote the last digits of sentTo.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types

import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.CustomerConsumer as CustomerSuccessHandler
import javax.inject.Inject
import io.reactivex.Single

internal class PhoneVerificator @Inject constructor(
    private val customerRepository: CustomerRepository,
    override val title: String
) : Verificator {
    override fun verifyCode(code: String, receivedOn: String) = (
        customerRepository.api.verifyPhoneCode(
            mapOf("phoneVerificationToken" to code, "phone" to receivedOn)
        )).doOnSuccess(
        CustomerSuccessHandler(customerRepository, 2)
    )

    override fun updateContact(phone: String): Single<Customer> = customerRepository.currentCustomer()?.id?.let { customerId ->
            customerRepository.api.changePhone(customerId, mapOf("phone" to phone), null)
        } ?: Single.error(CustomerNotFoundException())

    override var sentTo: String = ""

    /**
     * Keeps only digits and plus signs, then the last four of them, so "+1 (555) 123-4567" gives
     * "4567". An empty sentTo leaves the sentence ending in "ending in ".
     */
    override val instructions: String
        get() = "We have sent a 6-digit verification code to phone ending in ${sentTo
            .replace("[^\\d\\+]".toRegex(), "")
            .takeLast(4)}"
}
