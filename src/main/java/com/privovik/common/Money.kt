/*
 * Represents an amount as whole cents of a Currency and converts between that form and decimal
 * text. parseMoney scales a decimal string by 100 into cents. format turns cents back into a
 * decimal with centsToDecimal and prints it with a currency formatter. Both the Money property and
 * format take the symbol from currencySymbolOf. Money is immutable, and addition and equality
 * depend on matching currencies.
 */
package com.privovik.common

import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

/* Functions */

fun parseMoney(
    amountString: String,
    currency: Currency,
): Money? {
    try {
        // An empty string returns null without reaching the catch block.
        if (amountString.isNotEmpty()) {
            val amount = BigDecimal(amountString)
            val bds = amount.multiply(BigDecimal.valueOf(100L))
            // longValueExact throws when a nonzero digit is left after the second decimal place or
            // the value exceeds Long, so "12.345" becomes 1234.500 and fails while "12.340" gives
            // 1234; this, like a malformed string, ends in null.
            val cents = bds.longValueExact()
            return Money(currency, cents)
        }
    } catch (ex: Exception) {
        Timber.e(ex)
    }
    return null
}


fun currencySymbolOf(currency: Currency): String {
    val s = currency.getSymbol(Locale.US)
    return when {

        // Checked first, so every currency whose US-locale symbol contains a dollar sign, not only
        // USD, prints as a bare "$".
        s.contains("$") -> {
            "$"
        }
        currency.currencyCode == "GBP" -> {
            "\u00A3"
        }
        else -> {
            // Falls back to the symbol for the default locale, unlike the US-locale lookup above.
            currency.symbol
        }
    }
}


fun centsToDecimal(cents: Long): BigDecimal {
    val cs = BigDecimal(cents)
    val bd = BigDecimal(100)
    // Dividing whole cents by 100 is always exact, so no rounding mode is needed; 1234 cents gives
    // 12.34.
    return cs.divide(bd)
}

/* Classes */

class Money(
    val currency: Currency,
    val cents: Long,
) : Serializable {

    /* Public Properties */

    val currencySymbol = currencySymbolOf(currency)

    /* Public Methods */

    fun withCents(cents: Long) = Money(currency, cents)

    operator fun plus(subtractive: Money): Money {
        val that = subtractive.currency
        val ours = currency
        if (ours == that) {
            return Money(ours, this.cents + subtractive.cents)
        }
        throw IllegalArgumentException("Currency of Money you operation on should be same")
    }

    /**
     * This amount less [other], floored at zero; the currencies must match as in [plus].
     */
    fun minusOrZero(other: Money): Money {
        require(currency == other.currency) { "Currency of Money you operation on should be same" }
        return Money(currency, maxOf(0L, cents - other.cents))
    }

    /* Overridden Methods */

    override fun toString() = "Money(currency=$currency, cents=$cents)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Money) return false

        // currencySymbol is derived from currency, so currency and cents cover all state,
        // consistent with hashCode.
        if (currency != other.currency) return false
        if (cents != other.cents) return false

        return true
    }

    override fun hashCode() = currency.hashCode() * 31 + cents.hashCode()

    /* Companion */

    companion object {

        /* Public Static Methods */

        fun format(money: Money): String {
            val instance = NumberFormat.getCurrencyInstance()
            val formatter = instance as DecimalFormat
            // These symbols are built for the default locale and replace the formatter's own, with
            // only the currency and its symbol overridden.
            val dfs = DecimalFormatSymbols()
            dfs.setCurrency(money.currency)
            dfs.setCurrencySymbol(money.currencySymbol)
            formatter.decimalFormatSymbols = dfs
            formatter.isGroupingUsed = true
            // Nonzero amounts below 100 cents (all negatives included) or not a whole unit get
            // exactly two decimals, so 1550 prints 15.50 and -100 prints 1.00 with its sign; zero
            // and whole positive amounts such as 1500 print none.
            if (money.cents != 0L && (money.cents < 100L || money.cents % 100 != 0L)) {
                formatter.minimumFractionDigits = 2
                formatter.maximumFractionDigits = 2
            } else {
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 2
            }

            val decimal = centsToDecimal(money.cents)
            val format = formatter.format(decimal)
            return format
        }
    }
}

/**
 * Null for no amount or a zero amount, so a row for it can be left out.
 */
fun Money?.notZero(): Money? = this?.takeIf { it.cents != 0L }
