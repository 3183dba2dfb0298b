package com.privovik.squire.screens.booking_flow_v3.confirm.main.data

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmPaymentMethodListItem

/**
 * Texts and rows of the confirmation screen: labels, amounts, discounts and payment methods.
 */
object BookingConfirmMapper {

    /**
     * A row label: secondary color, body appearance.
     */
    fun toLabelText(text: Text): Text = Text.ColoredText(
        Color.ThemeColor(R.attr.squireColorSecondaryLabel),
        Text.AppearanceText(R.style.TextAppearance_Squire_SubHeadline1, text)
    )

    fun toPlainText(money: Money): Text = Text.PlainText(Money.format(money))

    /**
     * A discount is shown as a negative amount.
     */
    fun toDiscountText(money: Money): Text = Text.ColoredText(
        Color.ThemeColor(R.attr.squireColorSecondaryLabel),
        Text.AppearanceText(R.style.TextAppearance_Squire_SubHeadline1, Text.PlainText("-" + Money.format(money)))
    )

    /**
     * A saved or new card shows its brand and last four digits; a card is editable only while it is
     * a Stripe card being entered (not yet saved).
     */
    fun toPaymentMethodListItem(paymentMethod: PaymentMethod, clickable: Boolean, enabled: Boolean): BookingConfirmPaymentMethodListItem {
        val (icon, title) = when (paymentMethod) {
            is PaymentMethod.StripeCard -> cardRow(paymentMethod.stripeCardInfo.brand, paymentMethod.stripeCardInfo.number.takeLast(4))
            is PaymentMethod.PaymentCard -> cardRow(paymentMethod.paymentCard.brand, paymentMethod.paymentCard.last4)
            is PaymentMethod.PayInPerson -> Image.ResImage(R.drawable.ic_pay_in_person) to Text.ResText(R.string.payment_pay_in_person)
            is PaymentMethod.GooglePay -> Image.ResImage(R.drawable.ic_google_pay_gray) to Text.ResText(R.string.payment_google_pay)
        }
        return BookingConfirmPaymentMethodListItem(
            id = paymentMethod.id,
            icon = icon,
            title = title,
            isSelected = clickable,
            isEnabled = enabled,
            isEditable = clickable && paymentMethod is PaymentMethod.StripeCard,
        )
    }

    private fun cardRow(brand: PaymentCard.Brand, last4: String): Pair<Image, Text> =
        Image.ResImage(brand.iconResId) to Text.PlainText("${brand.displayName} •••• $last4")
}
