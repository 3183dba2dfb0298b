package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data

import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 * The payment methods to choose from and the one chosen now.
 */
@Parcelize
data class EditPaymentMethodArgs(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
) : Parcelable
