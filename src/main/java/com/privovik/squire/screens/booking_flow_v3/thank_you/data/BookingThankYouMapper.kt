/*
 * Builds the list items and styled texts for the thank-you screen's payment section. Every
 * function is stateless and returns a new value, and some build on others: createDiscountItem
 * takes its label from createSecondaryText and its value from createAmountText, which formats
 * through createMoneyText. Items of one kind carry a fixed string id, so the list can tell rows
 * apart only by kind.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.data

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouPaymentMethodListItem
import com.privovik.squireui.label.Label
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.list.delegates.AllCapsTitleItem
import com.privovik.squireui.list.delegates.DecoratedListItem
import com.privovik.squireui.list.delegates.LeftRightTextsListItem
import com.privovik.squireui.list.delegates.TextBlockListItem

internal object BookingThankYouMapper {

    /**
     * Drops the sign before formatting. An amount of -1250 cents becomes 1250 cents via withCents,
     * is formatted by createMoneyText, and is passed as the only argument of the promo or gift
     * card value string, shown in the success color.
     */
    fun createAmountText(
        amount: Money,
    ): Text.ColoredText = Text.ColoredText(
        color = Color.ThemeColor(R.attr.squireColorSuccess),
        text = Text.ResText(
            R.string.booking_cart_promo_or_gift_card_value,
            listOf(createMoneyText(amount.withCents(kotlin.math.abs(amount.cents)))),
        ),
    )

    /**
     * A row with no content of its own that only adds a large bottom gap to the list.
     */
    fun createBottomGapItem(

    ): DecoratedListItem = DecoratedListItem(
        decorations = listOf(
            BottomGap.Large,
        )
    )

    /**
     * The id and the label both follow isMembershipDiscount, so a membership discount and another
     * discount get distinct ids and can appear together, each with a medium top gap above it.
     */
    fun createDiscountItem(
        value: Money,
        isMembershipDiscount: Boolean,
    ): LeftRightTextsListItem = LeftRightTextsListItem(
        id = if (isMembershipDiscount) {
            "MembershipDiscount"
        } else {
            "UnknownDiscount"
        },
        decorations = listOf(
            TopGap.Medium
        ),
        leftText = if (isMembershipDiscount) {
            createSecondaryText(
                Text.ResText(R.string.membership_discount_label),
            )
        } else {
            createSecondaryText(
                Text.ResText(R.string.discount_label),
            )
        },
        rightText = createAmountText(
            value,
        ),
    )

    /**
     * The title is a fixed prefix followed by cardLastFour, or the prefix alone when cardLastFour
     * is null. A null brand falls back to icon resource id 0.
     */
    fun createPaymentMethodItem(
        cardLastFour: String?,
        cardBrand: PaymentCard.Brand?,
        isAuthorizedOnly: Boolean,
    ): BookingThankYouPaymentMethodListItem = BookingThankYouPaymentMethodListItem(
        id = "PaymentMethodItem",
        icon = Image.ResImage(
            cardBrand?.iconResId ?: 0,
        ),
        title = Text.PlainText(
            "\u2022\u2022\u2022\u2022 " + (cardLastFour ?: ""),
        ),
        decorations = listOf(
            BottomGap.Small,
        ),
        statusLabel = if (isAuthorizedOnly) {
            // Authorized-only payments get the authorized label and all others get pending
            // payment. Both labels share the success color and corner radius, so only the text
            // differs.
            Label.Solid(
                text = Text.ResText(R.string.payment_status_authorized),
                color = Color.ThemeColor(R.attr.squireColorSuccess),
                radiusRes = R.dimen.grid_0_5,
            )
        } else {
            Label.Solid(
                text = Text.ResText(R.string.payment_status_pending_payment),
                color = Color.ThemeColor(R.attr.squireColorSuccess),
                radiusRes = R.dimen.grid_0_5,
            )
        }
    )

    /**
     * Eyebrow-styled gray header whose wording switches to the card-on-file string when
     * isCardOnFile is true.
     */
    fun createPaymentDetailsItem(
        isCardOnFile: Boolean,
    ): AllCapsTitleItem = AllCapsTitleItem(
        id = "PaymentDetailsItem",
        decorations = emptyList(),
        textElement = Text.ColoredText(
            color = Color.ThemeColor(R.attr.squireColorSystemGray1),
            text = Text.AppearanceText(
                appearance = R.style.TextAppearance_Squire_Eyebrow,
                text = Text.ResText(
                    if (isCardOnFile) {
                        R.string.thank_you_payment_details_card_on_file
                    } else {
                        R.string.thank_you_payment_details
                    }
                ),
            ),
        ),
    )

    /**
     * An item denoting Google Pay is being used.
     * @return a BookingThankYouPaymentMethodListItem representing Google Pay
     */
    fun createGooglePayItem(): BookingThankYouPaymentMethodListItem =
        BookingThankYouPaymentMethodListItem(
            id = "PaymentMethodItem",
            icon = Image.ResImage(
                resId = R.drawable.ic_google_pay_gray,
            ),
            title = Text.ResText(
                resId = R.string.payment_google_pay
            ),
            decorations = listOf(
                BottomGap.Small,
            ),
            statusLabel = Label.Solid(
                text = Text.ResText(R.string.payment_status_pending_payment),
                color = Color.ThemeColor(R.attr.squireColorSuccess),
                radiusRes = R.dimen.grid_0_5
            )
        )

    /**
     * Wraps any string resource from the caller in caption appearance and gray color under one
     * fixed id.
     */
    fun createPaymentInfoItem(
        text: Text.ResText,
    ): TextBlockListItem = TextBlockListItem(
        id = "PaymentTextInfoItem",
        decorations = emptyList(),
        textElement = Text.ColoredText(
            color = Color.ThemeColor(R.attr.squireColorSystemGray1),
            text = Text.AppearanceText(
                appearance = R.style.TextAppearance_Squire_Caption,
                text = text,
            ),
        ),
    )

    /**
     * Formats the amount as given, keeping any sign; createAmountText removes the sign before
     * calling it.
     */
    fun createMoneyText(
        amount: Money,
    ): Text.PlainText = Text.PlainText(
        value = Money.format(amount),
    )

    /**
     * Gives any text the secondary label color, as used for discount labels.
     */
    fun createSecondaryText(
        text: Text,
    ): Text.ColoredText = Text.ColoredText(
        color = Color.ThemeColor(R.attr.squireColorSecondaryLabel),
        text = text,
    )

}
