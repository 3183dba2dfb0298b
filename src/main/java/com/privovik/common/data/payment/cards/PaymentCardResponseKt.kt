/*
 * Maps server card data onto the app's PaymentCard, translating the server brand enum to the app's
 * own.
 */
package com.privovik.common.data.payment.cards

import com.privovik.common.data.payment.cards.PaymentCardResponse.Details.Brand

fun Brand.toPaymentCardBrand(): PaymentCard.Brand = when (this) {
  Brand.VISA -> PaymentCard.Brand.VISA
  // Two server spellings collapse into MASTER_CARD, so a server brand of "Master" shows as
  // MasterCard.
  Brand.MASTER_CARD, Brand.MASTER -> PaymentCard.Brand.MASTER_CARD
  Brand.AMEX -> PaymentCard.Brand.AMEX
  Brand.AMERICAN_EXPRESS -> PaymentCard.Brand.AMERICAN_EXPRESS
  Brand.DISCOVER -> PaymentCard.Brand.DISCOVER
  Brand.UNION_PAY -> PaymentCard.Brand.UNION_PAY
  Brand.JCB -> PaymentCard.Brand.JCB
  Brand.DINERS_CLUB -> PaymentCard.Brand.DINERS_CLUB
  Brand.UNKNOWN -> PaymentCard.Brand.UNKNOWN
}

/**
 * Flattens the nested details into PaymentCard's top-level fields.
 */
fun PaymentCardResponse.toPaymentCard(): PaymentCard {
  return PaymentCard(
    id = id,
    brand = details.brand.toPaymentCardBrand(),
    isDefault = isDefault,
    last4 = details.last4,
    expirationMonth = details.expirationMonth,
    expirationYear = details.expirationYear
  )
}
