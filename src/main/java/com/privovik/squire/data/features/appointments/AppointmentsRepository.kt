/*
 * Loads booked appointments and validates promo or gift codes through the appointments API,
 * turning API results into domain types wrapped in Try. Appointment reads send a fixed include
 * list and switch to brand-scoped endpoints when the brand provider supplies a non-empty brand id.
 * Successful bodies are mapped with toBooked, while failures pass their error through unchanged.
 * The customer-level lookup first needs the customer repository to hold a customer with a
 * non-blank id.
 */
package com.privovik.squire.data.features.appointments

import com.privovik.common.trymonad.Try
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.features.appointments.api.AppointmentsV3Api
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.CustomerRepository
import javax.inject.Inject
import com.privovik.common.logging.Logger as ErrorLogger

/**
 * Comma-separated relation names sent as the include argument on every appointment read in this
 * class, so related barber, service, shop, payment, promo and refund data is requested alongside
 * each appointment.
 */
private const val BOOKED_APPOINTMENTS_INCLUDE =
    "barber,appointment_service,customer,customer.photos,payment,discount,appointment_service.service,shop.photos,shop.address,shop.staticMap,discount,promos.customer_promo.promo,refunds"

class AppointmentsRepository @Inject constructor(
    private val api: AppointmentsV3Api,
    private val customerRepository: CustomerRepository,
    private val brandInfoProvider: BrandInfoProvider
) {

    /**
     * Fetches one appointment by id; only the success value is converted, and a failure keeps its
     * original error.
     */
    suspend fun getAppointment(appointmentId: String): Try<Appointment.Booked> {
        val response = api.getAppointment(appointmentId, BOOKED_APPOINTMENTS_INCLUDE)
        return when (response) {
            is Try.Success -> Try.Success(response.value.toBooked())
            is Try.Failure -> Try.Failure(response.error)
        }
    }

    suspend fun getAppointments(): Try<AppointmentsInfo> {

        // A missing customer and a customer with a null id both collapse to an empty string here,
        // so the blank check below covers both.
        val customerId: String = customerRepository.getCustomer()?.id.orEmpty()

        // Whitespace-only ids also fail, and in that case no API call is made.
        if (customerId.isBlank()) return Try.Failure(IllegalStateException("We need to have a customer with id to make this request"))

        val brandId = brandInfoProvider.brandId
        // An empty brand id selects the unbranded endpoint; any other value, even whitespace,
        // selects the brand endpoint.
        val response = if (brandId.isEmpty()) {
            api.getCustomerState(customerId, BOOKED_APPOINTMENTS_INCLUDE)
        } else {
            api.getCustomerBrandState(customerId, brandId, BOOKED_APPOINTMENTS_INCLUDE)
        }

        return when (response) {
            is Try.Success -> {
                val data = response.value

                // Order is the current appointment first, then upcoming, then past; null parts add
                // nothing. For example, no current appointment, two upcoming and three past give
                // five entries.
                val allApiAppointments = with(data) {
                    listOfNotNull(appointment) +
                        upcomingAppointments.orEmpty() +
                        pastAppointments.orEmpty()
                }.map { it.toBooked() }

                // The waiting list is always empty in this result; only the combined booked list
                // is filled.
                Try.Success(
                    AppointmentsInfo(
                        waitingListAppointments = emptyList(),
                        appointments = allApiAppointments
                    )
                )
            }

            is Try.Failure -> Try.Failure(response.error)
        }
    }

    /**
     * Looks appointments up by confirmation code rather than customer id, keeping primary,
     * upcoming and past appointments separate instead of merging them.
     */
    suspend fun getHomeAppointmentsByConfirmationCode(confirmationCode: String): Try<HomeAppointmentsInfo> {
        val brandId = brandInfoProvider.brandId
        val response = if (brandId.isEmpty()) {
            api.getReservation(confirmationCode, BOOKED_APPOINTMENTS_INCLUDE)
        } else {
            api.getBrandReservation(confirmationCode, brandId, BOOKED_APPOINTMENTS_INCLUDE)
        }

        return when (response) {
            is Try.Success -> {
                val data = response.value

                // The profile state is read without a null check, while its customer is converted
                // only when present.
                val homeProfileState = with(data.profileState) {
                    HomeAppointmentsInfo.ProfileState(
                        code = code,
                        missingFields = missingFields,
                        customer = customer?.toCustomer()
                    )
                }

                Try.Success(
                    HomeAppointmentsInfo(
                        state = data.state,
                        profileState = homeProfileState,
                        profileMessage = data.message,
                        primaryAppointment = data.appointment?.toBooked(),
                        upcomingAppointments = data.upcomingAppointments?.map {
                            it.toBooked()
                        }.orEmpty(),
                        pastAppointments = data.pastAppointments?.map {
                            it.toBooked()
                        }.orEmpty()
                    )
                )
            }

            is Try.Failure -> Try.Failure(response.error)
        }
    }

    suspend fun validatePromoCode(shop: Shop, request: ValidatePromoCodeRequest): Try<PromoOrGift> {
        val sameShop = shop.id == request.shopId
        if (!sameShop) {
            // A mismatch between the shop and the request's shop id is reported to the error
            // logger.
            ErrorLogger.error(AssertionException("shop id should be the same"))
            // Only enforced outside release builds
            require("release" == "release" || sameShop) { "shop id should be the same" }
        }

        val response = api.validatePromoCode(request)
        return when (response) {
            is Try.Success -> {
                val data = response.value

                // An error message takes precedence: if both error and promoAmount are set, the
                // result is a failure carrying the error text.
                val promoCodeError = data.promoOrError
                if (promoCodeError?.error != null) {
                    Try.Failure(
                        PromoCodeValidationException(
                            message = Text.PlainText(promoCodeError.error)
                        )
                    )
                } else if (promoCodeError?.promoAmount != null) {
                    // Only the requested code is returned; the validated amount is not carried
                    // into the result.
                    Try.Success(PromoOrGift.PromoCode(code = request.promoCode))
                } else {
                    val giftCardInfo = data.giftCard
                    // The gift card is checked only when the promo part has neither an error nor
                    // an amount.
                    if (giftCardInfo?.appliedAmount != null) {
                        Try.Success(PromoOrGift.GiftCard(code = request.promoCode))
                    } else {
                        // A successful response with none of the three fields set is still turned
                        // into a failure.
                        Try.Failure(IllegalStateException("No error, but promoCode and giftCard are not set"))
                    }
                }
            }

            is Try.Failure -> Try.Failure(response.error)
        }
    }
}
