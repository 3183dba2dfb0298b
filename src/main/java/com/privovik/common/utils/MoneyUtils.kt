/*
 * Money texts of the appointment and tip screens: an amount in cents of a currency, formatted as
 * Money.format does, with a given currency formatter, or as a plain number with two decimals.
 */
package com.privovik.common.utils

import com.privovik.common.Money
import com.privovik.common.centsToDecimal
import com.privovik.common.currencySymbolOf
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

object MoneyUtils {

    /** A currency formatter that prints whole units only. */
    val moneyFormatterWithoutDigits: NumberFormat
        get() = NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }

    /** The locale's currency formatter with cents. */
    val moneyFormatter: NumberFormat
        get() = NumberFormat.getCurrencyInstance()

    fun format(currency: Currency, amountCents: Long): String = Money.format(Money(currency, amountCents))

    fun format(formatter: NumberFormat, amountCents: Long, currency: Currency): String {
        formatter.currency = currency
        if (formatter is DecimalFormat) {
            formatter.decimalFormatSymbols = DecimalFormatSymbols().apply {
                this.currency = currency
                currencySymbol = currencySymbolOf(currency)
            }
        }
        return formatter.format(centsToDecimal(amountCents))
    }

    fun formatWith(formatter: NumberFormat, amountCents: Long, currency: Currency): String =
        format(formatter, amountCents, currency)

    /** The amount with two decimals and no currency symbol, e.g. 1550 → "15.50". */
    @Suppress("UNUSED_PARAMETER")
    fun getMoneyWith2decimalPlacesNoSymbols(currency: Currency, amountCents: Long): String =
        DecimalFormat("0.00", DecimalFormatSymbols.getInstance()).format(centsToDecimal(amountCents))
}
