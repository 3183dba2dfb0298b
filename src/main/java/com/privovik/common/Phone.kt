/*
 * Turns a loosely typed phone string into a parsed k_2 by adding a leading "+" when it is absent
 * and stripping spaces and hyphens, so "1 555-0100" becomes "+15550100". Null, blank or
 * unparseable input yields null.
 */
package com.privovik.common

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil as e_2
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as k_2
import timber.log.Timber

fun parsePhoneNumber(s: String?): k_2? {
    if (s == null || s.isBlank())
        return null
    val raw0 = if (!s.startsWith("+")) "+$s" else s
    val raw = raw0.replace(Regex("[ -]"), "")
    return try {
        val phoneNumberUtil = e_2.getInstance()
        val phoneNumber = k_2()
        phoneNumberUtil.parse(raw, null, phoneNumber)
        phoneNumber
    } catch (ex: NumberParseException) {
        Timber.w(ex)
        null
    }
}

fun k_2.toE164(): String {
    return e_2.getInstance().format(this, e_2.PhoneNumberFormat.E164)
}

fun String.parsePhone(): k_2? = parsePhoneNumber(this)

fun k_2.formatPhone(): String = toE164()
