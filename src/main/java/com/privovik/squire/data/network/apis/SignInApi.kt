/*
 * Retrofit endpoints for code-based sign-in: requesting a one-time code by phone, username or
 * email, exchanging a verification token for an AuthResponse, registering a device token and
 * logging out. The request bodies are nested data classes. Endpoints that share a path differ only
 * in body class and response type.
 */
package com.privovik.squire.data.network.apis

import com.privovik.squire.data.network.requests.SetDeviceTokenRequest
import com.privovik.squire.data.network.responses.AuthEmailResponse
import com.privovik.squire.data.network.responses.AuthPhoneResponse
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.data.network.responses.AuthUsernameResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SignInApi {

  /**
   * Only customerId and phoneVerificationToken are required; email, phone and lastName default to
   * null.
   */
  data class SignInWithPhoneCodeRequest(
    val customerId: String,
    val phoneVerificationToken: String,
    val email: String? = null,
    val phone: String? = null,
    val lastName: String? = null
  )

  @POST("code-login")
  fun signInWithPhoneCode(@Body body: SignInWithPhoneCodeRequest): Single<AuthResponse>

  data class SignInWithEmailCodeRequest(
    val customerId: String,
    val emailVerificationToken: String,
    val email: String? = null,
    val phone: String? = null,
    val lastName: String? = null
  )

  @POST("code-login")
  fun signInWithEmailCode(@Body body: SignInWithEmailCodeRequest): Single<AuthResponse>

  data class RequestCodeByPhoneRequest(val customerId: String, val phone: String)

  /**
   * Three methods post to auth-code; the body shape selects the lookup, and each maps the reply to
   * its own response type.
   */
  @POST("auth-code")
  fun requestAuthCodeByPhone(@Body body: RequestCodeByPhoneRequest): Single<AuthPhoneResponse>

  data class UsernameRequestCodeRequest(val username: String)

  @POST("auth-code")
  fun requestAuthCodeByUsername(@Body body: UsernameRequestCodeRequest): Single<AuthUsernameResponse>

  data class EmailRequestCodeRequest(val customerId: String, val email: String)

  @POST("auth-code")
  fun requestAuthCodeByMail(@Body body: EmailRequestCodeRequest): Single<AuthEmailResponse>

  @POST("user/device-token")
  fun sendDeviceToken(@Body params: SetDeviceTokenRequest): Completable

  /**
   * Unlike getCustomer, the token here is non-null, so the Authorization header is always sent.
   */
  @GET("logout")
  fun logout(@Header("Authorization") token: String): Completable

}
