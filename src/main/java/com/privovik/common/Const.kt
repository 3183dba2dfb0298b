/*
 * Object holding a shared Currency constant, created when the object first loads.
 */
package com.privovik.common

import java.util.Currency

object Const {
    val MOCK_CURRENCY = Currency.getInstance("USD")

    /** The currency amounts fall back to when a shop names none. */
    val defaultCurrency: Currency = MOCK_CURRENCY
}
