/*
 * Builds the appointment details screen model from the feature state. With an appointment present,
 * it formats money in the shop's currency and formats the shop phone. It also picks payment icons
 * and works out visibility flags for the tax, fee, promo, refund, discount and tip rows, then
 * passes them all to ViewModel. With no appointment it returns a ViewModel carrying only the
 * loading flag. The result also depends on the current time through the paymentFailed check.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details.mapper

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.DateUtils
import com.privovik.common.utils.MoneyUtils
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.common.Const
import com.privovik.squire.data.migration.names
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsView.ViewModel
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squireui.rows.RowPayment.PaymentSource
import com.privovik.squireui.rows.RowPayment.UiPaymentType
import com.privovik.squire.data.migration.Location
import java.util.Currency
import java.util.Locale
import java.util.Date
import timber.log.Timber

object StateToViewModel : (AppointmentDetailsFeature.State) -> AppointmentDetailsView.ViewModel {

    /**
     * A null state.appointment skips the whole let block, and the trailing elvis returns
     * ViewModel(isLoading = ...) with every other field at its default.
     */
    override fun invoke(state: AppointmentDetailsFeature.State): ViewModel =
        state.appointment
        ?.let {
            // Requires the appointment to have a shop, since a null shop throws
            // NullPointerException here. The shop currency code is uppercased before
            // Currency.getInstance so that "usd" resolves to USD. A code that isn't ISO 4217 makes
            // getInstance throw IllegalArgumentException.
            val shop = it.shop!!
            // fall back to the default currency when the shop has none
            val currency = if (shop.currency.isEmpty()) Const.defaultCurrency.also {
                Timber.e("shop currency shouldn't be null")
            } else Currency.getInstance(shop.currency.uppercase())

            val date = it.dateTime
            val appointmentDateTime = DateUtils.toTemporalText(it.shop?.timezone, date)
            val services = it.appointmentService?.names() ?: ""
            // Each tax breakdown line becomes a (name, formatted amount) pair. A missing costs,
            // taxes or breakdown leaves null, which becomes an empty list when the ViewModel is
            // built.
            val taxes = it.costs?.taxes?.breakdown
                        ?.map { it.name to MoneyUtils.format(currency, it.amount) }
            // The phone is parsed with "US" as the default region, so a number without a country
            // code is read as a US number, and is then formatted in national style. A
            // NumberParseException falls back to the raw string. Any non-blank result gets a
            // leading newline because it is appended to the address below. A blank or missing
            // phone gives "".
            val shopPhone: String = it.shop?.run {
                if (phone.isNullOrBlank()) ""
                else {
                    val formatter = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
                    val formatted = try {
                        val phoneCountry = formatter.parse(phone, "US")
                        formatter.format(phoneCountry, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    } catch (e: com.google.i18n.phonenumbers.NumberParseException) {
                        Timber.e(e, "shop phone couldn't be parsed")
                        "$phone"
                    }
                    formatted
                            .let {
                                "\n$it"
                            }
                }
            }.orEmpty()
            val promoTotal = it.promoTotal
            val payment = it.payment

            // Apple Pay is checked first, then gift card, then brand. Brand matching ignores case
            // and accepts spaced and unspaced names, e.g. "American Express" → AMERICAN_EXPRESS,
            // while any unlisted brand → UNKNOWN. The gift card source carries no last4.
            var paymentSource = payment?.let{
                when {
                    it.isApplePay -> PaymentSource(UiPaymentType.APPLE_PAY, it.last4)
                    it.paymentType == "gift_card" -> PaymentSource(UiPaymentType.GIFTCARD)
                    else -> PaymentSource(when (it.brand.lowercase(Locale.getDefault())) {
                        "visa" -> UiPaymentType.VISA
                        "mastercard", "master" -> UiPaymentType.MASTER_CARD
                        "jcb" -> UiPaymentType.JCB
                        "diners club", "dinersclub" -> UiPaymentType.DINERS
                        "discover" -> UiPaymentType.DISCOVER
                        "american express", "americanexpress" -> UiPaymentType.AMERICAN_EXPRESS
                        else -> UiPaymentType.UNKNOWN
                    }, it.last4)
                }
            }
            // With no payment record but paymentStatus "paid", a PUBLIC_PAID source is shown
            // instead of none.
            if (paymentSource == null && it.paymentStatus == "paid")
                paymentSource = PaymentSource(UiPaymentType.PUBLIC_PAID)
            val showGiftcard = paymentSource?.uiPaymentType == UiPaymentType.GIFTCARD

            // The second gift card badge appears only when a primary source exists, that source
            // isn't itself a gift card, and the costs include a gift card.
            val splitPaymentSource = if (!showGiftcard && it.costs?.giftCard != null && paymentSource != null)
                PaymentSource(UiPaymentType.GIFTCARD) else null

            // True whenever the appointment's start time is already past, and that in turn blocks
            // adding a promo below.
            val paymentFailed = date < Date()
            // Promo entry needs all four conditions. No promo may be applied yet (exactly 0), and
            // payment must not be captured, with a null payment counting as not captured. The
            // appointment must still be upcoming, and it must not be paid by gift card.
            val canAddPromo = promoTotal == 0L
                              && !(payment?.captured ?: false)
                              && !paymentFailed
                              && !showGiftcard

            // Missing values become empty strings, so these ViewModel fields are never null.
            val promoCode = it!!.confirmationCode ?: ""
            val shopId = it!!.shop?.id ?: ""
            val shopName = it!!.shop?.name ?: ""
            // Joins the address text and the newline-prefixed phone, so the phone shows on its own
            // line under the address.
            val shopAddress = (it.shop?.address?.toString() ?: "") + shopPhone
            val location = it.shop?.location ?: Location()

            val appointmentBarber = it.barber?.getFullName() ?: ""
            // Promo and refund amounts both get a leading "- ". Promo uses the moneyFormatter
            // overload of MoneyUtils.format.
            val promoTotalText = "- ${MoneyUtils.format(MoneyUtils.moneyFormatter, promoTotal, currency)}"
            val serviceCost = MoneyUtils.format(currency, it.serviceTotal)
            val taxCost = MoneyUtils.format(currency, it.costs?.taxes?.total ?: 0L)
            val feeCost = MoneyUtils.format(currency, it.costs?.fees?.total ?: 0L)
            val appointmentTotal = MoneyUtils.format(currency, it.total)
            val refundedTotal = "- ${MoneyUtils.format(currency, it.refundedAmount)}"

            // The add-tip prompt shows only when no tip is set, the payment isn't a gift card, and
            // the booking isn't reservation-or-no-pay. Editing needs both "not
            // reservation-or-no-pay" and canModifyTips.
            val showAddTip = it.tipAmount == 0L && !showGiftcard && !it.isReservationOrBookNoPay()
            val tipIsEditable = !it.isReservationOrBookNoPay() && it.canModifyTips
            val tipColor = Color.ThemeColor(
                if (tipIsEditable) R.attr.squireColorLinkLabel else android.R.attr.textColorPrimary
            )
            // The prompt text wins when shown. Otherwise the formatted tip amount appears, in the
            // link colour only when it is editable.
            val appointmentTip = when {
                showAddTip -> Text.ColoredText(tipColor, Text.ResText(R.string.add_tip))
                it.isReservationOrBookNoPay() ->
                    Text.ColoredText(tipColor, Text.PlainText(MoneyUtils.format(currency, it.tipAmount)))
                else -> Text.ColoredText(tipColor, Text.PlainText(MoneyUtils.format(currency, it.tipAmount)))
            }

            // membership discounts are shown as a negative amount
            val discountsTotal = -Math.abs(it.membershipDiscounts?.sumOf { discount -> discount.amount } ?: 0L)

            val isCanceled = it.isCancelled

            // Integer division by 7 drops the remainder, e.g. 14 days → 2 and 10 days → 1.
            val appointmentEveryNumMonths = it.recurrEveryNumDays / 7
            val taxesExpanded = state.taxesExpanded
            // These rows show only for strictly positive amounts, and missing costs count as 0.
            val taxVisible = (it.costs?.taxes?.total ?: 0L) > 0L
            val feeVisible = (it.costs?.fees?.total ?: 0L) > 0L
            val promoVisible = it.promoTotal > 0L
            val refundIsVisible = it.refundedAmount > 0L
            val cancelIsShown = state.cancelIsShown
            val reschedule = state.rescheduleIsShown
            val isLoading = state.isLoading
            val cancelIsLoading = state.isCancelLoading
            val mapUrl = it.shop?.staticMap?.url

            // A missing barber leaves both customer cancel and tipping enabled.
            val cancel = it.barber?.canCustomerCancel ?: true
            val tipEnabled = it.barber?.tipEnabled ?: true

            // Arguments are positional, so their order must match ViewModel's constructor
            // parameters exactly. Reordering either side can silently swap values of the same
            // type, such as the strings or the booleans.
            ViewModel(
                    promoCode,
                    shopId,
                    shopName,
                    shopAddress,
                    location,
                    appointmentBarber,
                    services,
                    appointmentDateTime,
                    promoTotalText,
                    refundedTotal,
                    serviceCost,
                    taxCost,
                    feeCost,
                    appointmentTip,
                    tipIsEditable,
                    appointmentTotal,
                    taxes.orEmpty(),
                    isCanceled,
                    paymentFailed,
                    false,
                    appointmentEveryNumMonths,
                    taxesExpanded,
                    taxVisible,
                    feeVisible,
                    canAddPromo,
                    promoVisible,
                    refundIsVisible,
                    cancelIsShown,
                    reschedule,
                    isLoading,
                    cancelIsLoading,
                    paymentSource,
                    splitPaymentSource,
                    mapUrl,
                    cancel,
                    tipEnabled,
                    discountsTotal != 0L,
                    discountsTotal.let {
                        // Formats the already negated total in green, e.g. discounts of 500 and
                        // 250 give -750 in the shop currency. The boolean before it hides the row
                        // when the total is 0.
                        val color = Color.ResColor(R.color.validationGreen)
                        val text = Text.PlainText(MoneyUtils.format(currency, it))
                        Text.ColoredText(color, text)
                    }
            )
        }
        ?: ViewModel(isLoading = state.isLoading)
}
