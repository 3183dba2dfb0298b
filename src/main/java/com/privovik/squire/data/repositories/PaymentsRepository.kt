/*
 * Turns card details into a token through the payment facilitator, and saves a token as a new card
 * on the current customer through the customer repository's API. createCardToken returns a Try
 * holding just the token string, which the caller then passes to addPayment.
 */
package com.privovik.squire.data.repositories

import com.privovik.common.data.payment.PayFacPaymentsRepository
import com.privovik.common.data.payment.cards.fromCardParams
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.migration.PaymentCard
import com.privovik.squire.data.network.requests.NewCardRequest
import com.stripe.android.model.CardParams
import kotlinx.coroutines.rx2.await

/**
 * The card goes to the payment facilitator for a token; only the token is saved with the backend,
 * on the signed-in customer.
 */
class PaymentsRepository(
    private val api: PayFacPaymentsRepository,
    private val customerRepository: CustomerRepository,
    private val configProvider: ConfigProvider
) {

    /**
     * A failed tokenization stays inside the Try instead of throwing, because map only changes a
     * success.
     */
    suspend fun createCardToken(cardParams: CardParams): Try<String> =
        api.createToken(cardParams.fromCardParams()).map { it.token }

    suspend fun addPayment(token: String, makeDefault: Boolean): PaymentCard {
        // If no customer is signed in, or the customer has a null id, CustomerNotFoundException is
        // thrown before any network call is made.
        val customerId = customerRepository.currentCustomer()?.id ?: throw CustomerNotFoundException()
        // await suspends until the Rx call emits the created card, and rethrows its error if the
        // call fails.
        return customerRepository.api.createPaymentCard(customerId, NewCardRequest(token, makeDefault)).await()
    }
}
