package com.privovik.squire.data.repositories

import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.responses.AppointmentValidation
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.DataResponse
import io.reactivex.Single

/**
 * Appointments through the default API. A reservation is read by its confirmation code, or, without
 * one, as the signed-in customer's state; both within the app's brand when it has one.
 */
class AppointmentRepository(
    val api: AppointmentsApi,
    private val customerRepository: CustomerRepository,
    private val brandInfoProvider: BrandInfoProvider
) {

    /**
     * The reservation with the given code, or the current customer's when the code is null.
     */
    fun fetch(confirmationCode: String?): Single<ApptByConfirmationResponse> {
        if (confirmationCode != null) return loadByConfirmationCode(confirmationCode)
        val customerId = customerRepository.currentCustomer()?.id
            ?: return Single.error(IllegalStateException("No customer to load appointments for"))
        return fetchForCustomer(customerId)
    }

    fun fetchForCustomer(customerId: String): Single<ApptByConfirmationResponse> {
        val brandId = brandInfoProvider.brandId
        return if (brandId.isEmpty()) api.getCustomerState(customerId) else api.getCustomerBrandState(customerId, brandId)
    }

    fun loadByConfirmationCode(confirmationCode: String): Single<ApptByConfirmationResponse> {
        val brandId = brandInfoProvider.brandId
        return if (brandId.isEmpty()) {
            api.getReservation(confirmationCode)
        } else {
            api.getBrandReservation(confirmationCode, brandId)
        }
    }

    /** The current customer's appointments: the current one, the upcoming and the past ones. */
    fun getAppointments(): Single<List<Appointment>> = fetch(null).map { it.getAllAppointments() }

    fun updateAppointment(appointmentId: String, fields: Map<String, Any>): Single<Appointment> =
        api.updateAppointment(appointmentId, fields)

    /** Applies a promo code to a booked appointment. */
    fun updateAppointment(appointmentId: String, promoCode: String): Single<DataResponse<Appointment>> =
        api.applyPromo(appointmentId, mapOf("promoCode" to promoCode))

    /** Prices an appointment that is not booked yet, for example with a promo code. */
    fun validateAppointment(appointment: Any): Single<DataResponse<AppointmentValidation>> =
        api.validateAppointment(appointment)
}
