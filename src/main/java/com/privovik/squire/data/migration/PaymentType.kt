/*
 * Payment methods with display titles, and the mapping of brand strings onto them.
 */
package com.privovik.squire.data.migration

enum class PaymentType(val title: String) {
    GOOGLE_PAY("Google Pay"),
    APPLE_PAY("Apple Pay"),
    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    AMERICAN_EXPRESS("American Express"),
    DINERS("Diners Club"),
    DISCOVER("Discover"),
    UNKNOWN("Card"),
    PUBLIC_PAID("");

    companion object {
        /**
         * Matching is exact and case-sensitive. Spaced and unspaced names both map, and "Master"
         * also gives MASTER_CARD. Any other text, such as "visa" or an empty string, falls to
         * PUBLIC_PAID, whose title is empty, while "Card" gives UNKNOWN titled Card.
         */
        fun from (brandString: String) : PaymentType {
            return when (brandString) {
                "Visa" -> VISA
                "MasterCard" -> MASTER_CARD
                "AmericanExpress" -> AMERICAN_EXPRESS
                "American Express" -> AMERICAN_EXPRESS
                "DinersClub" -> DINERS
                "Diners Club" -> DINERS
                "Discover" -> DISCOVER
                "Master" -> MASTER_CARD
                "Apple Pay" -> APPLE_PAY
                "Google Pay" -> GOOGLE_PAY
                "Card" -> UNKNOWN
                else -> PUBLIC_PAID
            }
        }
    }
}
