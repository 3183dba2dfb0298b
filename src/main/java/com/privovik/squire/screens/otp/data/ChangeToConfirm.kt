/*
 * Parcelable closed set of contact changes that need a code: a new phone number or a new email.
 */
package com.privovik.squire.screens.otp.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class ChangeToConfirm : Parcelable {
    @Parcelize
    data class Phone(val phone: String) : ChangeToConfirm()

    @Parcelize
    data class Email(val email: String) : ChangeToConfirm()
}
