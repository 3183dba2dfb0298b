/*
 * A row showing a payment method's icon, a source label and an info text, inflated from
 * row_payment. PaymentSource maps each UiPaymentType to an icon once, when it is created.
 * setPaymentSource derives the label from the type, applies that icon, and hides the icon only for
 * PUBLIC_PAID.
 */
package com.privovik.squireui.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.privovik.SquireGreatestBrothersBarbershop.R

class RowPayment : ConstraintLayout {
    enum class UiPaymentType {
        GOOGLE_PAY,
        APPLE_PAY,

        VISA,
        MASTER_CARD,
        JCB,
        AMERICAN_EXPRESS,
        DINERS,
        DISCOVER,
        UNKNOWN,
        GIFTCARD,
        PUBLIC_PAID;

        companion object
    }

    /**
     * lastDigits appears in the label only for types without a fixed name, such as the card
     * brands.
     */
    data class PaymentSource(
        val uiPaymentType: UiPaymentType,
        val lastDigits: String = ""
    ) {
        /**
         * Evaluated once per instance. UNKNOWN and PUBLIC_PAID fall to the generic card icon.
         */
        val iconRes = when (uiPaymentType) {
            UiPaymentType.APPLE_PAY -> R.drawable.ic_payment_apple_pay
            UiPaymentType.GOOGLE_PAY -> R.drawable.ic_google_pay_gray
            UiPaymentType.VISA -> R.drawable.ic_payment_brand_visa
            UiPaymentType.MASTER_CARD -> R.drawable.ic_payment_brand_mastercard
            UiPaymentType.JCB -> R.drawable.ic_payment_brand_jcb
            UiPaymentType.AMERICAN_EXPRESS -> R.drawable.ic_payment_brand_amex
            UiPaymentType.DINERS -> R.drawable.ic_payment_brand_diners_club
            UiPaymentType.DISCOVER -> R.drawable.ic_payment_brand_discover
            UiPaymentType.GIFTCARD -> R.drawable.ic_gift_card_white
            else -> R.drawable.ic_payment_card
        }
    }

    var paymentIcon: ImageView
    var paymentSource: TextView
    var paymentInfo: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        layoutInflater.inflate(R.layout.row_payment, this, true)
        // The layout must contain all three ids, or the non-null assertion fails the constructor.
        paymentIcon = findViewById(R.id.payment_icon)!!
        paymentSource = findViewById(R.id.payment_source)!!
        paymentInfo = findViewById(R.id.payment_info)!!
    }

    /**
     * Replaces the icon without touching visibility; a later setPaymentSource overwrites it.
     */
    fun setPaymentIcon(@DrawableRes drawableRes: Int) {
        paymentIcon.setImageResource(drawableRes)
    }

    fun setPaymentInfo(info: String) {
        paymentInfo.text = info
    }

    fun setPaymentSource(source: PaymentSource) {
        // For example, VISA with lastDigits "1234" gives "•••• 1234 " with a trailing space, while
        // named types ignore lastDigits.
        paymentSource.text = when (source.uiPaymentType) {
            UiPaymentType.GOOGLE_PAY -> "Google Pay"
            UiPaymentType.APPLE_PAY -> "Apple Pay"
            UiPaymentType.GIFTCARD -> "Gift card"
            UiPaymentType.PUBLIC_PAID -> "Appointment paid"
            else -> "•••• ${source.lastDigits} "
        }
        // The icon is set even for PUBLIC_PAID, although it is hidden below.
        paymentIcon.setImageResource(source.iconRes)

        // VISIBLE is restored in the other branch, so a row that earlier showed PUBLIC_PAID shows
        // its icon again.
        if(source.uiPaymentType == UiPaymentType.PUBLIC_PAID) {
            paymentIcon.visibility = View.GONE
        } else paymentIcon.visibility = View.VISIBLE
    }
}
