/*
 * Turns a loosely typed phone string into a parsed PhoneNumber by adding a leading "+" when it is absent
 * and stripping spaces and hyphens, so "1 555-0100" becomes "+15550100". Null, blank or
 * unparseable input yields null.
 */
package com.privovik.common

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import timber.log.Timber

fun parsePhoneNumber(s: String?): PhoneNumber? {
    if (s == null || s.isBlank())
        return null
    val raw0 = if (!s.startsWith("+")) "+$s" else s
    val raw = raw0.replace(Regex("[ -]"), "")
    return try {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val phoneNumber = PhoneNumber()
        phoneNumberUtil.parse(raw, null, phoneNumber)
        phoneNumber
    } catch (ex: NumberParseException) {
        Timber.w(ex)
        null
    }
}

fun PhoneNumber.toE164(): String {
    return PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.E164)
}

fun String.parsePhone(): PhoneNumber? = parsePhoneNumber(this)

fun PhoneNumber.formatPhone(): String = toE164()
