/*
 * Signals that Stripe card parameters lacked a field that fromCardParams needed.
 */
package com.privovik.common.data.payment.cards

class StripeCardParamException(override val message: String? = null) : Exception()
