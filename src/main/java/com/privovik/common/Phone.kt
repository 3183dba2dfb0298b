/*
 * Turns a loosely typed phone string into a parsed k_2 by adding a leading "+" when it is absent
 * and stripping spaces and hyphens, so "1 555-0100" becomes "+15550100". Null, blank or
 * unparseable input yields null.
 */
package com.privovik.common

import com.google.i18n.phonenumbers.NumberParseException
import ij.e_2
import ij.k_2

fun parsePhoneNumber(s: String?): k_2? {
    if (s == null || s.isBlank())
        return null
    val raw0 = if (!s.startsWith("+")) "+$s" else s
    val raw = raw0.replace(Regex("[ -]"), "")
    return try {
        val phoneNumberUtil = e_2.f()
        val phoneNumber = k_2()
        phoneNumberUtil.v(raw, null, true, phoneNumber)
        phoneNumber.C = true
        phoneNumber.D = false
        phoneNumber
    } catch (ex: NumberParseException) {
        yy.e_2.a.l(ex)
        null
    }
}

fun k_2.toE164(): String {
    return "+$y$z"
}
