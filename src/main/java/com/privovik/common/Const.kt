/*
 * Object holding a shared Currency constant, created when the object first loads.
 */
package com.privovik.common

import java.util.Currency

object Const {
    val MOCK_CURRENCY = Currency.getInstance("usd")
}
