package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.getOrThrow
import com.privovik.common.trymonad.match
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.cart.toCartCheckoutRequest
import com.privovik.squire.data.features.cart.toCartRequest
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.CannotRetrieveApptAfterBookingException
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Deps
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Effects
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow.Msg.AppointmentResult
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.mappers.AppointmentRequestMapper
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Short story
 * 1. Update cart with current info
 * 2. Checkout the cart order with the current cart id
 * 3. Gives details for the cart order, one of which is the appointment id we use to fetch the appt
 *
 * Longer story:
 *
 * For instant bookings, the process is:
 * 1. We update the cart from the UI to ensure that the backend cart is the same as what the UI is
 * 2. We then make a cart checkout request which results in us having an appointment we can fetch.
 *
 * For waiting lists, the appointment is added to the waiting list instead of checking out the cart.
 */
internal suspend fun bookAppointment(deps: Deps, selection: BookingInfo): AppointmentResult {
    // Any exception thrown below, including the explicit NullPointerExceptions and getOrThrow
    // failures, is logged. It is reported as a booking failure and returned as a Failure result,
    // never rethrown.
    return try {
        val priorAppt = selection.orderSelection.firstApptOrder
        // A null first order counts as not waitlist or reserve.
        val isWaitListOrReserve = priorAppt?.waitingList == true
        // Confirmation is reported before any network call, so it is sent even when the booking
        // later fails.
        Effects.reportBookingConfirmed(selection)
        val shop = selection.orderSelection.shop ?: throw NullPointerException("shop must not be null")
        val cartId = selection.orderSelection.cartId ?: throw NullPointerException("cartId must not be null")
        // A missing current customer leaves the id null. The cart request and checkout request are
        // still sent with it.
        val currentCustomerId = deps.currentCustomerV3Repository.currentCustomer()?.id
        // update cart data before checking out - this makes sure backend is up to date
        deps.cartRepository.updateCart(
            shop = shop,
            cartId = cartId,
            request = selection.toCartRequest(
                customerId = currentCustomerId,
                includePayment = true,
            ),
            ignoreBreakdownPrice = isWaitListOrReserve,
        )
            .getOrThrow()
        // The cart is always updated first. After that, the flow takes only one of two branches:
        // join the waiting list or check out the cart.
        if (priorAppt?.timeInfo is BookingOrderSelection.SelectedTimeInfo.WaitingList) {
            val addToWaitListRequest =
                AppointmentRequestMapper.createAddToWaitingListRequest(selection)

            val result = deps.waitingListsRepository
                .addToWaitingList(addToWaitListRequest)

            // The waitlist result is returned as is, success or failure. The consent update runs
            // only on success, and a throw inside it escapes to the outer catch.
            result.match(
                onFailure = {
                    Effects.reportWaitlistOrReserveOrPaymentFailure(selection)
                },
                onSuccess = {
                    Effects.reportWaitlistOrReserveOrPaymentSuccess(selection)
                    Effects.updateConsentPreferences(
                        consentRepository = deps.consentV3Repository,
                        shop = selection.orderSelection.shop
                            ?: throw NullPointerException("shop must not be null"),
                        agreements = selection.agreements
                            ?: throw NullPointerException("agreements must not be null"),
                        customer = it.customer,
                    )
                },
            )

            AppointmentResult(result)
        } else {
            val request = selection.toCartCheckoutRequest(
                customerId = currentCustomerId,
            )

            // A checkout failure throws through getOrThrow. It reaches the catch, so success is
            // reported only after checkout returns.
            val cartCheckoutResponse = deps.cartRepository.api
                .checkoutCart(shop.id, cartId, request)
                .getOrThrow()

            // now we can get the appointment!
            Effects.reportWaitlistOrReserveOrPaymentSuccess(selection)

            // Only the first checkout item is read. An empty items list yields a null id.
            val appointmentId = cartCheckoutResponse.items.getOrNull(0)?.referenceId

            // Checkout has already succeeded here, yet the result is a Failure. The success report
            // above has been sent anyway.
            if (appointmentId == null) {
                val apptException = CannotRetrieveApptAfterBookingException(
                    cause = Exception("appointmentId == null"),
                )
                Timber.e(apptException, "Cannot retrieve appt after booking")
                AppointmentResult(Try.Failure(apptException))
            } else {
                // The fetch is made at most twice, a second time 1000 ms after a first failure.
                // Worst case this adds about one second before returning.
                var apptResult: Try<Appointment.Booked> = deps.appointmentsRepository.getAppointment(appointmentId)

                // try again once if the first fetch failed
                if (apptResult is Try.Failure) {
                    // slight sleep so it's not instant
                    delay(1000L)
                    apptResult = deps.appointmentsRepository.getAppointment(appointmentId)
                }

                // Consent preferences are updated only when the appointment was fetched.
                apptResult.onSuccess { appt ->
                    val consentConfig = Effects.defaultConsentConfig
                    Effects.updateConsentPreferences(
                        consentRepository = deps.consentV3Repository,
                        shop = selection.orderSelection.shop
                            ?: throw NullPointerException("shop must not be null"),
                        agreements = selection.agreements
                            ?: throw NullPointerException("agreements must not be null"),
                        customer = appt.customer,
                    )
                }

                // A fetch failure is wrapped in CannotRetrieveApptAfterBookingException, keeping
                // the original throwable as its cause.
                AppointmentResult(
                    when (apptResult) {
                        is Try.Success -> Try.Success(apptResult.value)
                        is Try.Failure -> {
                            val apptException = CannotRetrieveApptAfterBookingException(
                                cause = apptResult.error,
                            )
                            Timber.e(apptException, "Cannot retrieve appt after booking")
                            Try.Failure(apptException)
                        }
                    }
                )
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "booking failed")
        Effects.reportWaitlistOrReserveOrPaymentFailure(selection)
        AppointmentResult(Try.Failure(e))
    }
}
