/*
 * Retrofit service for the customer resource. It fetches and updates the profile, manages stored
 * payment cards, and changes email or phone through a change call plus a separate verify call.
 * Every method is a suspend function whose result comes back wrapped in the project's Try type.
 * The Retrofit instance that creates this interface therefore needs a call adapter or converter
 * that yields Try. Paths are resolved against that instance's base URL.
 */
package com.privovik.squire.data.features.customers.api

import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomersV3Api {

    /**
     * This is the only call that takes the Authorization header as a parameter, and Retrofit
     * leaves the header out when token is null. include goes out as a query parameter.
     */
    @GET("customer")
    suspend fun getCustomer(
        @Header("Authorization") token: String?,
        @Query("include") include: String
    ): Try<CustomerResponse>

    @PATCH("customer/{customerId}")
    suspend fun updateCustomer(
        @Path("customerId") customerId: String,
        @Body updateRequest: UpdateCustomerRequest,
        @Query("include") include: String
    ): Try<CustomerResponse>

    /**
     * This uses the same PATCH endpoint as updateCustomer and differs only in the body type it
     * sends.
     */
    @PATCH("customer/{customerId}")
    suspend fun updateRequiredCustomerInformation(
        @Path("customerId") customerId: String,
        @Body updateRequest: UpdateCustomerRequiredInformationRequest,
        @Query("include") include: String
    ): Try<CustomerResponse>

    /**
     * The trailing slash is part of the path, the same as in getPaymentCards.
     */
    @POST("customer/{customerId}/payment-card/")
    suspend fun addPaymentCard(
        @Path("customerId") customerId: String,
        @Body newCard: NewPaymentCardRequest
    ): Try<PaymentCardResponse>

    @GET("customer/{customerId}/payment-card/")
    suspend fun getPaymentCards(
        @Path("customerId") customerId: String
    ): Try<List<PaymentCardResponse>>

    /**
     * Try<Unit> reports only success or failure, and no response body is mapped.
     */
    @DELETE("customer/{customerId}/payment-card/{cardId}")
    suspend fun deletePaymentCard(
        @Path("customerId") customerId: String,
        @Path("cardId") cardId: String
    ): Try<Unit>

    @PATCH("customer/{customerId}/payment-card/{cardId}")
    suspend fun updatePaymentCard(
        @Path("customerId") customerId: String,
        @Path("cardId") cardId: String,
        @Body request: PaymentCardUpdateRequest
    ): Try<PaymentCardResponse>

    /**
     * Neither verify call carries a customer id in its path, unlike changeEmail and changePhone.
     */
    @POST("customer/verify-email")
    suspend fun verifyEmailChange(
        @Body request: VerifyEmailChangeRequest
    ): Try<CustomerResponse>

    @POST("customer/{customerId}/change-email")
    suspend fun changeEmail(
        @Path("customerId") customerId: String,
        @Body request: ChangeEmailWithVerificationRequest
    ): Try<CustomerResponse>

    @POST("customer/verify-phone")
    suspend fun verifyPhoneChange(
        @Body request: VerifyPhoneChangeRequest
    ): Try<CustomerResponse>

    @POST("customer/{customerId}/change-phone")
    suspend fun changePhone(
        @Path("customerId") customerId: String,
        @Body request: ChangePhoneWithVerificationRequest
    ): Try<CustomerResponse>
}
