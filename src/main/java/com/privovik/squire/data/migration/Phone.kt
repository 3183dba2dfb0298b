/*
 * Pairs a phone code with a number; display keeps the space, while toString keeps only digits and
 * plus signs.
 */
package com.privovik.squire.data.migration

data class Phone(val code: String, val number: String) {
    fun toFormattedString() = "$code $number"

    override fun toString(): String {
        val str = "$code $number"
        // Removes every character except digits and '+', so code "+1" with number "555-0100" gives
        // "+15550100".
        return str.replace("[^\\d+]".toRegex(),"")
    }
}
