/*
 * Wraps the customer HTTP API and a local payment card table, returning every result as a Try.
 * Card changes go to the API first, and only a successful result is written into the DAO, so
 * cached rows follow what the server returned. Calls that return a full customer response pass it
 * through cacheCustomer before mapping it to a Customer. getPaymentCards streams the cached cards,
 * then the refreshed list, as Lce states.
 */
package com.privovik.squire.data.features.customers

import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.toPaymentCard
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.api.ChangeEmailWithVerificationRequest
import com.privovik.squire.data.features.customers.api.ChangePhoneWithVerificationRequest
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.features.customers.api.NewPaymentCardRequest
import com.privovik.squire.data.features.customers.api.PaymentCardUpdateRequest
import com.privovik.squire.data.features.customers.api.UpdateCustomerRequest
import com.privovik.squire.data.features.customers.api.UpdateCustomerRequiredInformationRequest
import com.privovik.squire.data.features.customers.api.VerifyEmailChangeRequest
import com.privovik.squire.data.features.customers.api.VerifyPhoneChangeRequest
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao
import com.privovik.squire.data.features.customers.storage.toPaymentCard
import com.privovik.squire.data.features.customers.storage.toPaymentCardEntity
import com.privovik.squire.data.migration.CustomerPhoto
import com.privovik.squire.data.repositories.CurrentCustomerRepository
import com.privovik.common.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import javax.inject.Inject

class CustomersRepository @Inject constructor(
    private val api: CustomersV3Api,
    private val paymentCardsDao: PaymentCardsDao,

    private val currentCustomerRepository: CurrentCustomerRepository
) {

    /**
     * The card stored is the one the server returns rather than one built from the token, so its
     * id is the one deletePaymentCard later gets.
     */
    suspend fun createPaymentCard(customerId: String, cardToken: String, isDefault: Boolean): Try<PaymentCard> {
        return api.addPaymentCard(customerId, NewPaymentCardRequest(cardToken, isDefault))
            .map { card -> card.toPaymentCard() }
            .onSuccess { card -> paymentCardsDao.insertAll(listOf(card.toPaymentCardEntity(customerId))) }
    }

    suspend fun deletePaymentCard(customerId: String, cardId: String): Try<Unit> {
        // The cached row is removed only after the server confirms the delete; on failure the
        // local card stays.
        return api.deletePaymentCard(customerId, cardId)
            .onSuccess { paymentCardsDao.deleteById(cardId) }
    }

    /**
     * Reads the API only and never writes the cache; getPaymentCards does the caching around this
     * call.
     */
    suspend fun fetchPaymentCards(customerId: String): Try<List<PaymentCard>> {
        return api.getPaymentCards(customerId)
            .map { response -> response.map { card -> card.toPaymentCard() } }
    }

    // Emits the cached cards first, then replaces the cache with the cards from the API.
    fun getPaymentCards(customerId: String): Flow<Lce<List<PaymentCard>>> = flow {
        // This first emission carries the cached cards with the loading flag set, so a screen can
        // draw them before the network call ends.
        val cachedCards = paymentCardsDao.getByCustomerId(customerId).map { entity -> entity.toPaymentCard() }
        emit(Lce(null, cachedCards, true))
        val result = fetchPaymentCards(customerId)
        result.onSuccess { cards ->
            paymentCardsDao.deleteAll()
            paymentCardsDao.insertAll(cards.map { card -> card.toPaymentCardEntity(customerId) })
        }
        // On failure the error is paired with the cached cards, so the screen keeps them. For
        // example, offline with two cached cards, the second emission is Lce(error, those two
        // cards, false).
        val lce = when (result) {
            is Try.Success -> Lce(null, result.value, false)
            is Try.Failure -> Lce(result.error, cachedCards, false)
        }
        emit(lce)
    }

    fun cacheCustomer(customerResponse: CustomerResponse) {

        // Maps the API response into the migration Customer type, which CurrentCustomerRepository
        // takes.
        val customer = com.privovik.squire.data.migration.Customer()
        customer.id = customerResponse.id
        customer.firstName = customerResponse.firstName
        customer.lastName = customerResponse.lastName
        customer.phone = customerResponse.phone
        customer.email = customerResponse.email
        customer.gender = customerResponse.gender
        customer.emailVerified = customerResponse.emailVerified
        customer.phoneVerified = customerResponse.phoneVerified

        val photos = customerResponse.photos.map { photoResponse ->
            val photo = CustomerPhoto()
            // A missing photo id or creation time is replaced, not left null; a photo with no
            // createdAt gets the current time.
            photo.id = photoResponse.id ?: ""
            photo.url = photoResponse.displayUrl
            photo.thumbnail = photoResponse.thumbnailUrl
            photo.createdAt = photoResponse.createdAt?.toInstant()?.let { Date.from(it) } ?: Date()
            photo
        }
        customer.photos = photos


        // Only the signed-in customer is pushed to CurrentCustomerRepository; a response for any
        // other id is built and then dropped.
        if (currentCustomerRepository.currentCustomer.value?.id == customer.id) {
            currentCustomerRepository.updateCustomer(customer)
        }
    }

    suspend fun makeCardDefault(customerId: String, card: PaymentCard): Try<PaymentCard> {
        // Always sends true. Only the returned card is rewritten in the cache, and other cached
        // cards keep their stored flags until the next getPaymentCards refresh.
        return api.updatePaymentCard(customerId, card.id, PaymentCardUpdateRequest(true))
            .map { updatedCard -> updatedCard.toPaymentCard() }
            .onSuccess { card -> paymentCardsDao.insertAll(listOf(card.toPaymentCardEntity(customerId))) }
    }

    suspend fun refreshCustomer(accessToken: String?): Try<Customer> {
        // A non-null token gets the "JWT " prefix and a null one passes through as null. The
        // response is cached on success and logged on failure before it is mapped.
        return api.getCustomer(accessToken?.let { "JWT $accessToken" }, include = "photos")
            .onSuccess { response -> cacheCustomer(response) }
            .onFailure { throwable -> Logger.error(throwable) }
            .map { response -> response.toCustomer() }
    }

    /**
     * Nothing is cached here; the change shows locally only once verifyEmailChange succeeds and
     * caches the response.
     */
    suspend fun requestEmailChangeWithVerification(customerId: String, newEmail: String): Try<Customer> {
        return api.changeEmail(customerId, ChangeEmailWithVerificationRequest(newEmail))
            .map { customer -> customer.toCustomer() }
    }

    /**
     * As with email, the phone change is cached only later, by verifyPhoneChange.
     */
    suspend fun requestPhoneChangeWithVerification(customerId: String, newPhone: String): Try<Customer> {
        return api.changePhone(customerId, ChangePhoneWithVerificationRequest(newPhone))
            .map { customer -> customer.toCustomer() }
    }

    suspend fun updateCustomerName(customerId: String, name: Name): Try<Customer> {
        return api.updateCustomer(customerId, UpdateCustomerRequest(name.firstName, name.lastName), include = "photos")
            .onSuccess { response -> cacheCustomer(response) }
            .map { customer -> customer.toCustomer() }
    }

    suspend fun updateCustomerRequiredInformation(customerId: String, name: Name, email: String?, phone: String?): Try<Customer> {
        // firstName and lastName are forced non-null, so a Name missing either throws
        // NullPointerException before the request is built.
        return api.updateRequiredCustomerInformation(
            customerId,
            UpdateCustomerRequiredInformationRequest(name.firstName!!, name.lastName!!, email, phone),
            include = "photos"
        )
            .onSuccess { response -> cacheCustomer(response) }
            .map { customer -> customer.toCustomer() }
    }

    /**
     * Only the code and the new email are sent; the returned customer is cached like the other
     * updates.
     */
    suspend fun verifyEmailChange(code: String, newEmail: String): Try<Customer> {
        return api.verifyEmailChange(VerifyEmailChangeRequest(code, newEmail))
            .onSuccess { response -> cacheCustomer(response) }
            .map { customer -> customer.toCustomer() }
    }

    suspend fun verifyPhoneChange(code: String, newPhone: String): Try<Customer> {
        return api.verifyPhoneChange(VerifyPhoneChangeRequest(code, newPhone))
            .onSuccess { response -> cacheCustomer(response) }
            .map { customer -> customer.toCustomer() }
    }
}
