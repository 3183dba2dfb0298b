/*
 * Models the chosen payment method as a saved card, a Stripe card object or Google Pay, so a when
 * over it can cover every case.
 */
package com.privovik.squire.data.migration

import com.stripe.android.model.Card

sealed class SelectedPaymentType {
    data class SelectedCard(val card: PaymentCard) : SelectedPaymentType()
    data class StripeCard(val card: Card) : SelectedPaymentType()
    object GooglePay : SelectedPaymentType()
}
