/*
 * Applies a promo or gift-card code on the booking confirm screen in two network steps. The code
 * is first validated against the shop, barber, appointment time and services of the first
 * appointment. Only if that succeeds is the cart updated, with the code stored in the field that
 * matches the kind validation returned. Every outcome is folded into one
 * ApplyPromoOrGiftCardResult message, and the two failure variants tell a rejected code apart from
 * a failed cart update.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import com.privovik.common.time.UtcDateTime
import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.adapter.TryCall
import com.privovik.squire.data.features.appointments.PromoOrGift
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.data.features.cart.toCartRequest
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm.State
import java.time.ZoneId

/**
 * Requires a selected shop and a first appointment with a barber id and a service list, or the
 * non-null assertions throw before any request is sent; the cart id is asserted only after
 * validation succeeds.
 */
internal suspend fun BookingConfirm.Deps.applyCode(state: State, promoCode: String): Msg.ApplyPromoOrGiftCardResult {
    val cart = state.bookingInfo
    // Only existing customers, with or without edited info, send their id, while a new customer or
    // missing information sends null. A time slot is converted to UTC, and a waiting-list day is
    // sent as its midnight in the shop's own zone.
    return when (val validateResult =
        appointmentsRepository.validatePromoCode(
            cart.orderSelection.shop!!,
            ValidatePromoCodeRequest(
                when (val customerInfo = BookingConfirm.toCustomerInfo(state.yourInformation)) {
                    is CustomerInfo.ExistingCustomer -> customerInfo.customer
                    is CustomerInfo.ExistingCustomerWithNewInfo -> customerInfo.customer
                    is CustomerInfo.NewCustomer, null -> null
                }?.id,
                cart.orderSelection.firstApptOrder!!.finalBarberInfo!!.id!!,
                cart.orderSelection.shop.id,
                cart.orderSelection.firstApptOrder?.timeInfo?.let { timeInfo ->
                    when (timeInfo) {
                        is BookingOrderSelection.SelectedTimeInfo.TimeSlot -> UtcDateTime(
                            timeInfo.time.toInstant().atZone(ZoneId.of("UTC"))
                        )
                        is BookingOrderSelection.SelectedTimeInfo.WaitingList -> UtcDateTime(
                            timeInfo.day.atStartOfDay(cart.orderSelection.shop.zoneId)
                        )
                    }
                },
                promoCode = promoCode,
                services = cart.orderSelection.firstApptOrder!!.services!!.map {
                    ValidatePromoCodeRequest.ServiceIdRequest(it.id)
                }
            )
        )
    ) {
        is Try.Success -> {
            when (val updateCartResult =
                TryCall
                    .withErrorPredicate("ApplyCodeEffect", MembershipPromoCompoundingPredicate()) {
                        // The cart request is rebuilt from the whole booking with the current
                        // customer's id. The validated code is then copied into giftCard or
                        // promoCode according to the kind validation returned, not what the user
                        // typed. The waiting-list flag defaults to false when the first
                        // appointment lacks one.
                        cartRepository.updateCart(
                            cart.orderSelection.shop,
                            cart.orderSelection.cartId!!,
                            cart.toCartRequest(currentCustomerV3Repository.currentCustomer()?.id, false).run {
                                when (val v = validateResult.value) {
                                    is PromoOrGift.GiftCard -> copy(giftCard = v.code)
                                    is PromoOrGift.PromoCode -> copy(promoCode = v.code)
                                }
                            },
                            cart.orderSelection.firstApptOrder?.waitingList ?: false
                        )
                    }
            ) {
                is Try.Success -> Msg.ApplyPromoOrGiftCardResult.Success(
                    updateCartResult.value,
                    validateResult.value
                )
                is Try.Failure -> Msg.ApplyPromoOrGiftCardResult.ErrorWithCart(updateCartResult.error)
            }
        }
        is Try.Failure -> Msg.ApplyPromoOrGiftCardResult.ErrorWithValidate(validateResult.error)
    }
}
