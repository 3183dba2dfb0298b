/*
 * Declares the customer account endpoints as a Retrofit interface: profile reads and updates,
 * payment cards, avatar upload and removal, phone, email and password changes, the session lookup
 * and sign-up. Each method returns an RxJava Single or Completable, so no request goes out until
 * something subscribes. Several calls that return a Customer pass include=photos by default, and
 * the sign-up calls pass include=customer, so the response embeds those related records.
 */
package com.privovik.squire.data.network.apis

import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.migration.PaymentCard
import com.privovik.squire.data.migration.Photo
import com.privovik.squire.data.network.requests.NewCardRequest
import com.privovik.squire.data.network.requests.SignupRequest
import com.privovik.squire.data.network.requests.UpdateCustomerRequiredInformationRequest
import com.privovik.squire.data.network.requests.UpdateNameRequest
import com.privovik.squire.data.network.requests.UpdateNotificationsRequest
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.data.network.responses.UserResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

  /**
   * Retrofit skips null header values, so a null token sends the request with no Authorization
   * header. When the caller omits include, Kotlin fills in the default photos at the call site.
   */
  @GET("customer")
  fun getCustomer(
    @Header("Authorization") token: String? = null,
    @Query("include") include: String = "photos"
  ): Single<Customer>

  /**
   * Same verb and path as updateCustomerName and updateCustomerNotifications; the three differ
   * only in the body they send and in what they return.
   */
  @PUT("customer/{customerId}")
  fun updateCustomerRequiredInformation(
    @Path("customerId") id: String,
    @Body updateRequest: UpdateCustomerRequiredInformationRequest,
    @Query("include") include: String = "photos"
  ): Single<Customer>

  @GET("customer/{customerId}/payment-card/")
  fun getAllPaymentCards(
    @Path("customerId") id: String
  ): Single<List<PaymentCard>>

  @GET("customer/{customerId}/payment-card/{cardId}")
  fun getPaymentCard(
    @Path("customerId") id: String,
    @Path("cardId") cardId: String
  ): Single<PaymentCard>

  @POST("customer/{customerId}/payment-card/")
  fun createPaymentCard(
    @Path("customerId") id: String,
    @Body newCardRequest: NewCardRequest
  ): Single<PaymentCard>

  /**
   * params is sent as the request body with one Boolean per key, so only flag fields can be set
   * through this call.
   */
  @PUT("customer/{customerId}/payment-card/{cardId}")
  fun updatePaymentCard(
    @Path("customerId") id: String,
    @Path("cardId") cardId: String,
    @Body params: Map<String, Boolean>
  ): Single<PaymentCard>

  @DELETE("customer/{customerId}/payment-card/{cardId}")
  fun deletePaymentCard(
    @Path("customerId") customerId: String,
    @Path("cardId") cardId: String
  ): Completable

  @Multipart
  @POST("customer/{customerId}/photo")
  fun updateCustomerAvatar(
    @Path("customerId") customerId: String,
    @Part avatarImage: MultipartBody.Part
  ): Single<Photo>

  @DELETE("customer/{customerId}/photo/{photoId}")
  fun deleteCustomerAvatar(
    @Path("customerId") customerId: String,
    @Path("photoId") photoId: String
  ): Completable

  /**
   * Unlike the other PUTs on this path, this one sends no include query and returns Completable, so no
   * customer body comes back.
   */
  @PUT("customer/{customerId}")
  fun updateCustomerNotifications(
    @Path("customerId") customerId: String,
    @Body notificationSettings: UpdateNotificationsRequest
  ): Completable

  @PUT("customer/{customerId}")
  fun updateCustomerName(
    @Path("customerId") id: String,
    @Body updateName: UpdateNameRequest,
    @Query("include") include: String = "photos"
  ): Single<Customer>

  /**
   * This call also takes an optional Authorization token; as in getCustomer, null leaves the
   * header out.
   */
  @POST("customer/{customerId}/change-phone")
  fun changePhone(
    @Path("customerId") customerId: String,
    @Body phoneData: Map<String, String>,
    @Header("Authorization") token: String? = null
  ): Single<Customer>

  @POST("customer/verify-phone")
  fun verifyPhoneCode(@Body verificationCode: Map<String, String>): Single<Customer>

  @POST("customer/{customerId}/change-email")
  fun changeEmail(
    @Path("customerId") customerId: String,
    @Body email: Map<String, String>
  ): Single<Customer>

  @POST("customer/verify-email")
  fun verifyEmailCode(@Body verificationCode: Map<String, String>): Single<Customer>

  @POST("user/change-password")
  fun changePassword(@Body changePassword: Map<String, String>): Single<Customer>

  /**
   * The include list is fixed inside the path string, so the session comes back with the customer
   * and its photos nested, and a caller cannot change it.
   */
  @GET("user/session?include=customer,customer.photos")
  fun getCurrentUser(): Single<UserResponse>

  @POST("signup")
  fun signUp(
    @Body signupRequest: SignupRequest,
    @Query("include") include: String = "customer"
  ): Single<AuthResponse>

  /**
   * The Google ID token travels as a URL-encoded query parameter, not in a body or header.
   */
  @POST("google-signup/{brandId}")
  fun signInWithGoogle(
    @Path("brandId") brandId: String,
    @Query("identity_token") googleIdToken: String,
    @Query("include") include: String = "customer"
  ): Single<AuthResponse>

}
