/*
 * Models a booked appointment that Gson fills from JSON; the service list is also read from the
 * "services" key, and payment, barber and promos map by their field names. The money totals read
 * from the nested costs object and fall back to 0, except total, which falls back to totalWithTip.
 * getState combines paymentStatus, payment, paidInShop, status and maxRefundAmount into one of
 * seven State ids. The nested enums hold the raw codes and strings these checks compare against.
 */
package com.privovik.squire.data.migration

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.Date

/**
 * Model class representing appointment
 *
 */
open class Appointment(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("dateTime")
    var dateTime: Date = Date(),

    @SerializedName("day")
    var day: String? = null,

    @SerializedName("numberInLine")
    var numberInLine: Int = 0,

    @SerializedName("confirmationCode")
    var confirmationCode: String? = "",

    @SerializedName("recurrEveryNumDays")
    var recurrEveryNumDays: Int = 0,

    @SerializedName("totalWithTip")
    var totalWithTip: Long = 0,

    @SerializedName(
        value = "appointment_service",
        alternate = ["services"]
    )
    var appointmentService: List<AppointmentService>? = arrayListOf(),

    @SerializedName("totalCostNoDiscount")
    var totalCostNoDiscount: Int = 0,

    @SerializedName("totalCostWithoutTaxes")
    var totalCostWithoutTaxes: Int = 0,

    @SerializedName("duration")
    var duration: Int = 0,

    @SerializedName("customerId")
    var customerId: String? = "",

    @SerializedName("barberId")
    var barberId: String = "",

    @SerializedName("shopId")
    var shopId: String = "",

    @SerializedName("recurrUntil")
    var recurrUntil: String? = "",

    @SerializedName("updatedAt")
    var updatedAt: String = "",

    @SerializedName("recurringId")
    var recurringId: String? = null,

    @SerializedName("tipAmount")
    var tipAmount: Long = 0,

    @SerializedName("isRecurring")
    var isRecurring: Boolean = false,

    @SerializedName("maxRefundAmount")
    var maxRefundAmount: Int = 0,

    @SerializedName("totalCostNoTaxesAndDiscount")
    var totalCostNoTaxesAndDiscount: Long = 0,

    @SerializedName("endTime")
    var endTime: Date = Date(),

    @SerializedName("totalCost")
    var totalCost: Int = 0,

    @SerializedName("refundedAmount")
    var refundedAmount: Long = 0,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("paymentStatus")
    var paymentStatus: String? = "",

    @SerializedName("customer")
    var customer: Customer? = null,

    @SerializedName("shop")
    var shop: Shop? = null,

    @Suppress("PropertyName")
    var payment: Payment? = null,

    var barber: Barber? = null,

    @SerializedName("costs")
    var costs: Costs? = null,

    @Suppress("PropertyName")
    var promos: List<Promocode> = arrayListOf(),

    @SerializedName("platform")
    var platform: String = "",

    @SerializedName("paidInShop")
    var paidInShop: Boolean = false,

    @SerializedName("membershipDiscounts")
    var membershipDiscounts: List<MembershipDiscount>? = arrayListOf(),
) {

    // isCancelled compares status against Cancelled's code, 1.
    enum class Status(
        val statusCode: Int,
    ) {
        Active(0),
        Cancelled(1),
        WaitingList(2),
    }

    // Each value is compared with the raw paymentStatus string; getState checks only Paid.
    enum class PaymentStatus(
        val value: String,
    ) {
        Scheduled("scheduled"),
        Authorized("authorized"),
        Paid("paid"),
        Failed("failed"),
    }

    // isBookedOnAndroid matches these values case-insensitively, so "android" and "BRANDED
    // ANDROID" both count.
    enum class Platform(
        val value: String,
    ) {
        Android("Android"),
        BrandedAndroid("Branded Android"),
        Ios("Ios"),
    }

    fun isBookedOnAndroid() =
        platform.equals(Platform.Android.value, ignoreCase = true)
                || platform.equals(Platform.BrandedAndroid.value, ignoreCase = true)

    // True when paymentStatus is null or empty, which includes its default of "".
    fun isReservationOrBookNoPay() = paymentStatus.isNullOrEmpty()

    fun getDayAsLocalDate(): LocalDate? {
        // A null day gives null; a day that the formatter cannot parse makes LocalDate.parse throw
        // DateTimeParseException.
        return day?.let { LocalDate.parse(it, EntitiesUtils.serverDateTimeFormatter) }
    }

    val canModifyTips: Boolean
        get() {
            // Tips stay editable unless a payment exists and captured is true, so a missing
            // payment allows changes.
            return !(payment?.captured ?: false)
        }

    // Any one of three sources marks the appointment as paid. The unpaid branch is checked first,
    // so the refund flag is ignored for unpaid appointments, and cancellation outranks a failed
    // payment. For example, paymentStatus "paid" with status 1 and maxRefundAmount 0 gives
    // "refunded+cancelled", while an unpaid, cancelled appointment whose payment failed gives
    // "cancelled".
    fun getState(): State {
        // Success, whether payment is deferred or not.
        val paid = paymentStatus == PaymentStatus.Paid.value || payment?.successful == true || paidInShop

        // Failed, if we have a single failed payment attempt.
        val payFailed = payment?.successful == false

        // Cancelled, if appointment was cancelled.
        val cancelled = isCancelled

        val refunded = isRefunded

        return when {
            !paid ->
                when {
                    cancelled -> State(State.Cancelled)
                    payFailed -> State(State.Failed)
                    else -> State(State.BookedNoPay)
                }
            refunded -> {
                when {
                    cancelled -> State(State.RefundedCancelled)
                    else -> State(State.Refunded)
                }
            }

            else ->
                when {
                    cancelled -> State(State.PaidCancelled)
                    else -> State(State.Paid)
                }
        }
    }

    // Each of these totals delegates to costs and falls back to 0 when costs is null.
    val giftCardTotal: Long
        get() {
            return costs?.getGiftCardTotal() ?: 0
        }

    /**
     * Returns the total promo discount.
     */
    val promoTotal: Long
        get() {
            return costs?.getPromosTotal() ?: 0
        }

    val serviceTotal: Long
        get() {
            return costs?.getServicesTotal() ?: 0
        }

    val taxTotal: Long
        get() {
            return costs?.getTaxesAndFeesTotal() ?: 0
        }

    val tipTotal: Long
        get() {
            return costs?.getTipsTotal() ?: 0
        }

    val total: Long
        get() {
            // Falls back to totalWithTip when there are no costs.
            return costs?.total ?: totalWithTip
        }

    val isCancelled: Boolean
        get() = status == Status.Cancelled.statusCode

    // maxRefundAmount defaults to 0, so a paid appointment without that field counts as refunded.
    val isRefunded: Boolean
        get() = maxRefundAmount == 0

    // Wraps one of the seven string ids. The StringDef annotation on the constructor parameter
    // lets lint flag other strings, and runtime retention keeps the annotation visible to
    // reflection.
    class State(
        @Companion.StateId val id: String,
    ) {
        companion object {
            const val Cancelled = "cancelled"
            const val BookedNoPay = "booked"
            const val Failed = "failed"
            const val RefundedCancelled = "refunded+cancelled"
            const val Refunded = "refunded"
            const val Paid = "paid"
            const val PaidCancelled = "paid+cancelled"

            @StringDef(
                State.Cancelled,
                State.BookedNoPay,
                State.Failed,
                State.Refunded,
                State.RefundedCancelled,
                State.Paid,
                State.PaidCancelled,
            )
            @Retention(AnnotationRetention.RUNTIME)
            annotation class StateId
        }
    }
}
