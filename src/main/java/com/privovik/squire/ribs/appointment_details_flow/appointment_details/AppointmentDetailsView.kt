/*
 * Declares the appointment details screen's view contract for the RIBs framework. The view emits
 * user Events as an RxJava ObservableSource and accepts ViewModel snapshots as an RxJava Consumer.
 * Callers subscribe for Events and push ViewModels to drive rendering. ViewModel is an ordinary
 * class whose equals, hashCode and toString are written by hand over every constructor field,
 * giving it value semantics without copy or componentN. Factory creates the view and takes no
 * dependency beyond a null value.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import kotlin.Pair as FlowBinding
import com.privovik.resources.Text
import com.privovik.squire.data.migration.Location
import com.privovik.squireui.rows.RowPayment
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

/**
 * The aliased supertypes are RibView, ObservableSource<Event> and Consumer<ViewModel>, so an
 * implementation must both emit events and accept models through accept.
 */
interface AppointmentDetailsView : BaseView, InputPasswordListener<AppointmentDetailsView.Event>, ViewRenderer<AppointmentDetailsView.ViewModel> {
    /**
     * Payload-free actions are singleton objects and can be matched with is or ==. Only
     * CancelIsShown carries data.
     */
    sealed class Event {
        object GetDirections : Event()
        object AddToCalendar : Event()
        object SetRecurring : Event()
        object Reschedule : Event()
        object Cancel : Event()
        object SendMessage : Event()
        object AddTip : Event()
        object AddCode : Event()
        object ToggleTaxes : Event()

        /**
         * A data class, so two instances with the same flag compare equal.
         */
        data class CancelIsShown(val shown: Boolean) : Event()

        object Close : Event()

        object RemoveCode : Event()

        object Rebook : Event()
    }

    /**
     * Every parameter has a default, so ViewModel() is an all-empty or false state and callers
     * name only the fields they set. promoCodeValue and refundsValue default to an empty string
     * rather than null, and the two are unequal under equals.
     */
    class ViewModel(
        val confirmationCode: String = "",

        // shop details
        val shopId: String = "",
        val shopName: String = "",
        val shopAddress: String = "",
        val shopCoords: Location? = null,

        // service details
        val barberName: String = "",
        val serviceName: String = "",
        val serviceTimeText: Text? = null,

        val promoCodeValue: String? = "",
        val refundsValue: String? = "",

        // payment details
        val paymentSubtotal: String = "",
        val paymentTaxes: String = "",
        val paymentFees: String = "",
        val paymentTip: Text? = null,
        val isTipClickable: Boolean = true,
        val paymentTotal: String = "",
        val taxes: List<FlowBinding<String, String>> = emptyList(),
        val isCancelled: Boolean = false,
        val isPassed: Boolean = false,

        // recurring
        val showRecurring : Boolean = false,
        val recurringWeeks: Int = 0,

        // state
        val taxesExpanded: Boolean = false,
        val showTaxes: Boolean = false,
        val showFees: Boolean = false,

        // promo code state
        val showAddPromo: Boolean = false,
        val showPromoCode: Boolean = false,
        val showRefunds: Boolean = false,

        val cancelIsShown: Boolean = false,
        val rescheduleIsShown: Boolean = false,

        val isLoading: Boolean = false,
        val isCancelLoading: Boolean = false,

        val paymentSource: RowPayment.PaymentSource? = null,
        val additionalPaymentSource: RowPayment.PaymentSource? = null,

        val staticMap: String? = null,

        val canCancel: Boolean = false,

        val canTip: Boolean = false,
        val showMembershipDiscount: Boolean = false,
        val membershipDiscountAmount: Text? = null
    ) {
        // Declared in the class body rather than the constructor, so equals, hashCode and toString
        // leave it out. It is derived from cancelIsShown and rescheduleIsShown, so equality stays
        // consistent: for example, false and true give true.
        val isCancelOrRescheduleShown = cancelIsShown || rescheduleIsShown


        // Compares every constructor field in declaration order and returns false at the first
        // difference. A new constructor field must be added here, in hashCode and in toString.
        // Otherwise, models that differ only in that field would compare equal, and any consumer
        // that skips equal models would miss the change.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // ViewModel is final by default, so an is check cannot admit a subclass and break
            // symmetry.
            if (other !is ViewModel) return false

            if (confirmationCode != other.confirmationCode) return false
            if (shopId != other.shopId) return false
            if (shopName != other.shopName) return false
            if (shopAddress != other.shopAddress) return false
            if (shopCoords != other.shopCoords) return false
            if (barberName != other.barberName) return false
            if (serviceName != other.serviceName) return false
            if (serviceTimeText != other.serviceTimeText) return false
            if (promoCodeValue != other.promoCodeValue) return false
            if (refundsValue != other.refundsValue) return false
            if (paymentSubtotal != other.paymentSubtotal) return false
            if (paymentTaxes != other.paymentTaxes) return false
            if (paymentFees != other.paymentFees) return false
            if (paymentTip != other.paymentTip) return false
            if (isTipClickable != other.isTipClickable) return false
            if (paymentTotal != other.paymentTotal) return false
            // List equality is element by element, and Pair compares both components, so the order
            // of tax rows matters.
            if (taxes != other.taxes) return false
            if (isCancelled != other.isCancelled) return false
            if (isPassed != other.isPassed) return false
            if (showRecurring != other.showRecurring) return false
            if (recurringWeeks != other.recurringWeeks) return false
            if (taxesExpanded != other.taxesExpanded) return false
            if (showTaxes != other.showTaxes) return false
            if (showFees != other.showFees) return false
            if (showAddPromo != other.showAddPromo) return false
            if (showPromoCode != other.showPromoCode) return false
            if (showRefunds != other.showRefunds) return false
            if (cancelIsShown != other.cancelIsShown) return false
            if (rescheduleIsShown != other.rescheduleIsShown) return false
            if (isLoading != other.isLoading) return false
            if (isCancelLoading != other.isCancelLoading) return false
            if (paymentSource != other.paymentSource) return false
            if (additionalPaymentSource != other.additionalPaymentSource) return false
            if (staticMap != other.staticMap) return false
            if (canCancel != other.canCancel) return false
            if (canTip != other.canTip) return false
            if (showMembershipDiscount != other.showMembershipDiscount) return false
            if (membershipDiscountAmount != other.membershipDiscountAmount) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds every field with the usual multiply-by-31 scheme, the same set of fields
            // equals checks, so equal models always hash equal. Int overflow wraps silently, which
            // is harmless for a hash.
            var result = confirmationCode.hashCode()
            result = 31 * result + shopId.hashCode()
            result = 31 * result + shopName.hashCode()
            result = 31 * result + shopAddress.hashCode()
            // A null nullable field contributes 0.
            result = 31 * result + (shopCoords?.hashCode() ?: 0)
            result = 31 * result + barberName.hashCode()
            result = 31 * result + serviceName.hashCode()
            result = 31 * result + (serviceTimeText?.hashCode() ?: 0)
            result = 31 * result + (promoCodeValue?.hashCode() ?: 0)
            result = 31 * result + (refundsValue?.hashCode() ?: 0)
            result = 31 * result + paymentSubtotal.hashCode()
            result = 31 * result + paymentTaxes.hashCode()
            result = 31 * result + paymentFees.hashCode()
            result = 31 * result + (paymentTip?.hashCode() ?: 0)
            // Booleans contribute 1 or 0 rather than Boolean.hashCode's values. This only changes
            // the hash numbers, not consistency with equals.
            result = 31 * result + (if (isTipClickable) 1 else 0)
            result = 31 * result + paymentTotal.hashCode()
            result = 31 * result + taxes.hashCode()
            result = 31 * result + (if (isCancelled) 1 else 0)
            result = 31 * result + (if (isPassed) 1 else 0)
            result = 31 * result + (if (showRecurring) 1 else 0)
            // The Int is folded in as is; for example, 3 adds 3 after the previous result is
            // multiplied by 31.
            result = 31 * result + recurringWeeks
            result = 31 * result + (if (taxesExpanded) 1 else 0)
            result = 31 * result + (if (showTaxes) 1 else 0)
            result = 31 * result + (if (showFees) 1 else 0)
            result = 31 * result + (if (showAddPromo) 1 else 0)
            result = 31 * result + (if (showPromoCode) 1 else 0)
            result = 31 * result + (if (showRefunds) 1 else 0)
            result = 31 * result + (if (cancelIsShown) 1 else 0)
            result = 31 * result + (if (rescheduleIsShown) 1 else 0)
            result = 31 * result + (if (isLoading) 1 else 0)
            result = 31 * result + (if (isCancelLoading) 1 else 0)
            result = 31 * result + (paymentSource?.hashCode() ?: 0)
            result = 31 * result + (additionalPaymentSource?.hashCode() ?: 0)
            result = 31 * result + (staticMap?.hashCode() ?: 0)
            result = 31 * result + (if (canCancel) 1 else 0)
            result = 31 * result + (if (canTip) 1 else 0)
            result = 31 * result + (if (showMembershipDiscount) 1 else 0)
            result = 31 * result + (membershipDiscountAmount?.hashCode() ?: 0)
            return result
        }

        // Prints constructor fields only, so the derived isCancelOrRescheduleShown does not
        // appear.
        override fun toString(): String {
            return "ViewModel(confirmationCode=$confirmationCode, shopId=$shopId, shopName=$shopName, shopAddress=$shopAddress, shopCoords=$shopCoords, barberName=$barberName, serviceName=$serviceName, serviceTimeText=$serviceTimeText, promoCodeValue=$promoCodeValue, refundsValue=$refundsValue, paymentSubtotal=$paymentSubtotal, paymentTaxes=$paymentTaxes, paymentFees=$paymentFees, paymentTip=$paymentTip, isTipClickable=$isTipClickable, paymentTotal=$paymentTotal, taxes=$taxes, isCancelled=$isCancelled, isPassed=$isPassed, showRecurring=$showRecurring, recurringWeeks=$recurringWeeks, taxesExpanded=$taxesExpanded, showTaxes=$showTaxes, showFees=$showFees, showAddPromo=$showAddPromo, showPromoCode=$showPromoCode, showRefunds=$showRefunds, cancelIsShown=$cancelIsShown, rescheduleIsShown=$rescheduleIsShown, isLoading=$isLoading, isCancelLoading=$isCancelLoading, paymentSource=$paymentSource, additionalPaymentSource=$additionalPaymentSource, staticMap=$staticMap, canCancel=$canCancel, canTip=$canTip, showMembershipDiscount=$showMembershipDiscount, membershipDiscountAmount=$membershipDiscountAmount)"
        }
    }


    /**
     * The dependency type is Nothing?, so the only value a caller can pass is null.
     */
    interface Factory : ViewFactory<Nothing?, AppointmentDetailsView>
}
