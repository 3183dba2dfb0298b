package com.privovik.common.data.payment.cards

import com.stripe.android.model.CardParams

/**
 * Every failure, such as a missing key, a wrong type or a null from the cast, is turned into
 * StripeCardParamException.
 */
fun CardParams.fromCardParams(): StripeCardInfo = try {
  StripeCardInfo(
    number = cardParamMap()["number"] as String,
    expMonth = cardParamMap()["exp_month"] as Int,
    expYear = cardParamMap()["exp_year"] as Int,
    cvc = cardParamMap()["cvc"] as String,
    // Match Stripe's brand name against ours, ignoring case
    brand = PaymentCard.Brand.values().firstOrNull { it.displayName.equals(brand.displayName, ignoreCase = true) }
      ?: PaymentCard.Brand.UNKNOWN,
    postalCode = cardParamMap()["address_zip"] as String?
  )
} catch (e: Exception) {
  // The original exception is dropped, so the cause is not kept.
  throw StripeCardParamException("Stripe CardParams is missing some info")
}

/** The card's own fields: Stripe's param map holds them under "card" (flat in older Stripe versions). */
private fun CardParams.cardParamMap(): Map<*, *> = toParamMap()["card"] as? Map<*, *> ?: toParamMap()
