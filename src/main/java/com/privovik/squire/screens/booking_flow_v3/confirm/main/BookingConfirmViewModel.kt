/*
 * Builds the booking confirmation screen's view model on a state, message and effect loop. A fresh
 * start builds its state from the navigation arguments. A restore reuses the saved state instead.
 * Both paths launch the same four effects: cart refresh, Google Pay check, input subscription and
 * customer-information subscription. Only a fresh start asks the cart refresh to keep a minimum
 * loading time. Messages then go through BookingConfirm.update with the shared deps.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.features.booking.ReservationMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BookingConfirmViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingConfirm.Deps,
) : EffektViewModel<BookingConfirm.State, BookingConfirm.Msg, BookingConfirm.Deps>(
    init = run {
        val bookingInfo = deps.args.bookingInfo
        /**
         * The flag is read only here, once per fresh start. A restored state keeps the reservation
         * mode it was saved with and does not read the flag again.
         */
        val isV2CloudOrderingEnabled = FeatureConfig.v2CloudOrdering.isEnabled(deps.configProvider)
        Upd(
            state = BookingConfirm.State(
                initialLoading = true,
                bookingInfo = bookingInfo,
                paymentMethodsInfo = BookingConfirm.State.PaymentMethodsInfo(
                    reservationMode = if (isV2CloudOrderingEnabled) {
                        bookingInfo.orderSelection.getReservationMode()
                    } else {
                        // With the flag off, reservations are forbidden whatever the order
                        // selection holds.
                        ReservationMode.ReservationForbidden
                    }
                ),
            ),
            effects = setOf(
                BookingConfirm.Effects.RefreshCart(
                    bookingInfo = bookingInfo,
                    restrictMinimumLoadingTime = true,
                ),
                BookingConfirm.Effects.CheckGooglePayAvailability,
                BookingConfirm.Effects.SubscribeToInputs,
                BookingConfirm.Effects.SubscribeToCustomerInformationUpdates,
            ),
        )
    },
    restore = { state ->
        stateWithEffects(
            state,
            setOf(
                BookingConfirm.Effects.RefreshCart(
                    bookingInfo = state.bookingInfo,
                    restrictMinimumLoadingTime = false,
                ),
                BookingConfirm.Effects.CheckGooglePayAvailability,
                BookingConfirm.Effects.SubscribeToInputs,
                BookingConfirm.Effects.SubscribeToCustomerInformationUpdates,
            )
        )
    },
    update = BookingConfirm::update,
    deps = deps,
    savedStateHandle = savedStateHandle
)
