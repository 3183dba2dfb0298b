package com.privovik.common.data.payment.cards

import com.stripe.android.model.CardParams

/**
 * Every failure, such as a missing key, a wrong type or a null from the cast, is turned into
 * StripeCardParamException.
 */
fun CardParams.fromCardParams(): StripeCardInfo = try {
  StripeCardInfo(
    number = toParamMap()["number"] as String,
    expMonth = toParamMap()["exp_month"] as Int,
    expYear = toParamMap()["exp_year"] as Int,
    cvc = toParamMap()["cvc"] as String,
    // Match Stripe's brand name against ours, ignoring case
    brand = PaymentCard.Brand.values().firstOrNull { it.displayName.equals(brand.displayName, ignoreCase = true) }
      ?: PaymentCard.Brand.UNKNOWN,
    postalCode = toParamMap()["address_zip"] as String?
  )
} catch (e: Exception) {
  // The original exception is dropped, so the cause is not kept.
  throw StripeCardParamException("Stripe CardParams is missing some info")
}
