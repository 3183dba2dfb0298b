/*
 * Parcelable list of contact changes that an OTP flow must confirm.
 */
package com.privovik.squire.screens.otp.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpFlowArgs(val changes: List<ChangeToConfirm>) : Parcelable
