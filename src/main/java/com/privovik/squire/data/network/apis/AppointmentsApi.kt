/*
 * Declares the Retrofit calls for appointments and reservations, each returning an RxJava Single.
 * The reads use include to ask the server to embed the shop, barber, services, costs and payment
 * in the reply. The brand variants add the brand id to the path. Return shapes differ: some calls
 * give the raw Retrofit Response, others the body itself or a DataResponse envelope.
 */
package com.privovik.squire.data.network.apis

import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.network.responses.AppointmentValidation
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.DataResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Appointment endpoints of the default API.
 */
interface AppointmentsApi {

  /**
   * With the Response wrapper, a non-2xx status arrives as a successful emission that the caller
   * must check, not as an error.
   */
  @GET("appointment/{appointmentId}?include=shop,barber,services,costs,payment")
  fun getAppointment(@Path("appointmentId") appointmentId: String): Single<Response<Appointment>>

  /**
   * The body carries the options of the cancellation, for example sendNotifications.
   */
  @POST("appointment/{appointmentId}/cancel")
  fun cancelAppointment(
    @Path("appointmentId") appointmentId: String,
    @Body body: Map<String, @JvmSuppressWildcards Any>
  ): Single<Response<Void>>

  /**
   * Changes the fields the body names, for example tipAmount or isRecurring.
   */
  @PUT("appointment/{appointmentId}")
  fun updateAppointment(
    @Path("appointmentId") appointmentId: String,
    @Body fields: Map<String, @JvmSuppressWildcards Any>
  ): Single<Appointment>

  /**
   * The body is sent as a JSON object; AppointmentRepository passes promoCode as its only key.
   */
  @PUT("appointment/{appointmentId}/promo")
  fun applyPromo(
    @Path("appointmentId") appointmentId: String,
    @Body body: Map<String, String>
  ): Single<DataResponse<Appointment>>

  /**
   * Returns the updated appointment inside a Response, so the caller must check the status before
   * using the body.
   */
  @DELETE("appointment/{appointmentId}/promo")
  fun removePromo(@Path("appointmentId") appointmentId: String): Single<Response<Appointment>>

  /**
   * Prices an appointment that is not booked yet, with its promo code and tip.
   */
  @POST("appointment/validate")
  fun validateAppointment(@Body appointment: Any): Single<DataResponse<AppointmentValidation>>

  /**
   * AppointmentRepository uses this when the app's brand id is empty.
   */
  @GET("reservation/{confirmationCode}?include=shop,barber,services,costs,payment")
  fun getReservation(@Path("confirmationCode") confirmationCode: String): Single<ApptByConfirmationResponse>

  /**
   * In the URL, brandId comes before the code, though it is the second parameter here.
   */
  @GET("brand/{brandId}/reservation/{confirmationCode}?include=shop,barber,services,costs,payment")
  fun getBrandReservation(
    @Path("confirmationCode") confirmationCode: String,
    @Path("brandId") brandId: String
  ): Single<ApptByConfirmationResponse>

  /**
   * The customer's appointment state without a brand; AppointmentRepository calls this when the
   * brand id is empty.
   */
  @GET("customer/{customerId}/state?include=shop,barber,services,costs,payment")
  fun getCustomerState(@Path("customerId") customerId: String): Single<ApptByConfirmationResponse>

  /**
   * Same as getCustomerState, but the path adds the brand id.
   */
  @GET("customer/{customerId}/brand/{brandId}/state?include=shop,barber,services,costs,payment")
  fun getCustomerBrandState(
    @Path("customerId") customerId: String,
    @Path("brandId") brandId: String
  ): Single<ApptByConfirmationResponse>
}
