/*
 * Holds one booking record read with Moshi, where each annotated property maps to the JSON key
 * named in its annotation, and derives money totals and a display state from it. serviceTotal caps
 * the promo in promoTotal, and promoTotal, taxTotal and refundedAmount combine into finalCost.
 * getState turns payment, paymentStatus, paidInShop, status and maxRefundAmount into one of the
 * State string ids. All amounts are Ints.
 */
package com.privovik.squire.data.migration

import com.squareup.moshi.Json as JsonKey
import java.util.Date

class WaitingListRecord(
    @JsonKey(name = "id") var id: String = "",
    @JsonKey(name = "day") var day: Date = Date(),
    @JsonKey(name = "numberInLine") var numberInLine: Int = 0,
    @JsonKey(name = "recurrEveryNumDays") var recurrEveryNumDays: Int = 0,
    @JsonKey(name = "totalWithTip") var totalWithTip: Int = 0,
    @JsonKey(name = "appointment_service") var appointmentService: List<AppointmentService>? = ArrayList(),
    @JsonKey(name = "totalCostNoDiscount") var totalCostNoDiscount: Int = 0,
    @JsonKey(name = "totalCostWithoutTaxes") var totalCostWithoutTaxes: Int = 0,
    @JsonKey(name = "duration") var duration: Int = 0,
    @JsonKey(name = "customerId") var customerId: String? = "",
    @JsonKey(name = "barberId") var barberId: String = "",
    @JsonKey(name = "shopId") var shopId: String = "",
    @JsonKey(name = "recurrUntil") var recurrUntil: String? = "",
    @JsonKey(name = "confirmationCode") var confirmationCode: String? = "",
    @JsonKey(name = "updatedAt") var updatedAt: String = "",
    @JsonKey(name = "recurringId") var recurringId: String? = null,
    @JsonKey(name = "tipAmount") var tipAmount: Int = 0,
    @JsonKey(name = "isRecurring") var isRecurring: Boolean = false,
    @JsonKey(name = "maxRefundAmount") var maxRefundAmount: Int = 0,
    @JsonKey(name = "totalCostNoTaxesAndDiscount") var totalCostNoTaxesAndDiscount: Int = 0,
    @JsonKey(name = "endTime") var endTime: Date = Date(),
    @JsonKey(name = "totalCost") var totalCost: Int = 0,
    @JsonKey(name = "refundedAmount") var refundedAmount: Int = 0,
    @JsonKey(name = "status") var status: Int = 0,
    @JsonKey(name = "paymentStatus") var paymentStatus: String = "",
    @JsonKey(name = "customer") var customer: Customer? = null,
    @JsonKey(name = "shop") var shop: Shop? = null,
    var payment: Payment? = null,
    var barber: Barber? = null,
    @JsonKey(name = "costs") var costs: Costs? = null,
    var promos: List<Promocode> = ArrayList(),
    @JsonKey(name = "platform") var platform: String = "",
    @JsonKey(name = "paidInShop") var paidInShop: Boolean = false
) {

    // isCancelled compares status with the ordinal, not statusCode, so reordering these entries
    // changes which status value counts as cancelled; Cancelled is ordinal 1.
    enum class Status(statusCode: Int) {
        Active(0),
        Cancelled(1)
    }

    // Only the first promo counts. With no promos, a non-null payment's promoAmount is used,
    // capped at serviceTotal; otherwise the result is 0.
    val promoTotal: Int
        get() {
            var discountValue: Int = 0

            if (promos.isNotEmpty()) {
                val promo = promos[0]

                // Kind 0 is a fixed amount: a value of 1500 against a service total of 1000 yields
                // 1000.
                if (promo.kind == 0) {
                    // Fixed-amount promo, capped at the service total
                    discountValue = if (promo.value <= serviceTotal) promo.value else serviceTotal

                } else {
                    // Integer division throughout. With value 20 and a service total of 1000,
                    // 1000 * 20 / 100 = 200.
                    discountValue =
                        serviceTotal * promo.value / 100

                }
            } else if (payment != null) {
                discountValue =
                    payment!!.promoAmount.let { if (payment!!.promoAmount <= serviceTotal) payment!!.promoAmount else serviceTotal }
            }

            return discountValue
        }

    // For each entry, uses the linked service's costWithoutTaxes and falls back to the entry's own
    // cost when the service or that cost is null; a null list gives 0.
    val serviceTotal: Int
        get() {
            var totalCostNoTaxesAndDiscount = 0
            appointmentService?.forEach { apptService ->
                apptService.service?.costWithoutTaxes?.let {
                    totalCostNoTaxesAndDiscount += it
                } ?: apptService.cost.let {
                    totalCostNoTaxesAndDiscount += it
                }
            }
            return totalCostNoTaxesAndDiscount
        }

    // The id holds one of the companion's string constants; the StateId annotation is kept at
    // runtime.
    class State(@StateId val id: String) {

        companion object {
            const val BookedNoPay = "booked"
            const val Paid = "paid"
            const val Wait = "wait"
            const val Cancelled = "cancelled"
            const val PaidCancelled = "paid+cancelled"
            const val Refunded = "refunded"
            const val RefundedCancelled = "refunded+cancelled"
            const val Failed = "failed"

            @Retention(AnnotationRetention.RUNTIME)
            annotation class StateId
        }
    }

    // Paid wins over declined, so a failed payment with paidInShop true still counts as paid.
    // Unpaid records resolve to Cancelled, then Failed, then BookedNoPay; paid ones split on
    // isRefunded and isCancelled. Example: paidInShop true, status 1 and maxRefundAmount 500 give
    // PaidCancelled.
    fun getState(): State {
        val isPaidOrCompleted = paymentStatus == Appointment.PaymentStatus.Paid.value
        val paid = payment?.successful == true || isPaidOrCompleted || paidInShop
        val declined = payment != null && !payment!!.successful
        val cancelled = isCancelled
        val refunded = isRefunded
        return if (!paid) {
            if (cancelled) {
                State(State.Cancelled)
            } else if (declined) {
                State(State.Failed)
            } else {
                State(State.BookedNoPay)
            }
        } else {
            if (refunded) {
                if (cancelled) {
                    State(State.RefundedCancelled)
                } else {
                    State(State.Refunded)
                }
            } else {
                if (cancelled) {
                    State(State.PaidCancelled)
                } else {
                    State(State.Paid)
                }
            }
        }
    }

    // Sums the taxAmount of each linked service; entries without a service add nothing.
    val taxTotal: Int
        get() {
            var totalCostByAmount = 0
            appointmentService?.forEach { apptService ->
                apptService.service?.let {
                    totalCostByAmount += it.taxAmount
                }
            }
            return totalCostByAmount
        }

    // Starts from the stored totalCostNoTaxesAndDiscount, not serviceTotal. The promo is
    // subtracted only when shouldShowPromoDiscount holds, which needs at least one promo, so the
    // payment fallback in promoTotal never reaches this total. Example: 1000 + 200 tip - 200 promo
    // = 1000.
    val totalCostWithoutPromoWithTip: Int
        get() {
            return if (shouldShowPromoDiscount) {
                (totalCostNoTaxesAndDiscount + tipAmount) - promoTotal
            } else {
                totalCostNoTaxesAndDiscount + tipAmount
            }
        }

    // Example: 1000 from totalCostWithoutPromoWithTip plus 80 tax minus 0 refunded gives 1080.
    val finalCost: Int
        get() = totalCostWithoutPromoWithTip + taxTotal - refundedAmount

    val isCancelled: Boolean
        get() = status == Status.Cancelled.ordinal

    val isRefunded: Boolean
        get() = maxRefundAmount == 0

    // True only when the first promo's isSquirePromo is exactly false.
    val shouldShowPromoDiscount: Boolean
        get() {
            if (promos.isEmpty()) return false

            return promos[0].isSquirePromo == false
        }

    // Joins service names with a comma and a space; a null list gives an empty string.
    fun selectedServiceString(): String {
        return appointmentService?.joinToString(separator = ", ") {
            it.name
        } ?: ""
    }
}
