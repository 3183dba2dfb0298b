package com.privovik.squire.screens.booking_flow_v3.booking.data

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.ApptOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.ApptsInfo
import timber.log.Timber
import android.os.Parcelable
import com.privovik.common.time.ShopDateTime
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import java.time.LocalDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger

/**
 * Applies updater to the last appointment order, creating a first one when there is none; earlier
 * orders are kept unchanged and in order.
 */
fun BookingOrderSelection.updateApptOrder(updater: (ApptOrderSelection) -> ApptOrderSelection): BookingOrderSelection {
    val apptInfo = this.apptsInfo
    val newApptInfo = if (apptInfo == null) {
        // With no ApptsInfo yet, a default ApptOrderSelection is passed through updater so the
        // result always holds exactly one order.
        ApptsInfo(listOf(updater(ApptOrderSelection())))
    } else {
        val apptsOrders = apptInfo.apptsOrders
        // An empty list is treated like a missing one, but logged.
        if (apptsOrders.isEmpty()) {
            Timber.w("apptsOrders was empty, adding new ApptOrderSelection...")
            ApptsInfo(listOf(updater(ApptOrderSelection())))
        } else {
            val lastAppt = apptsOrders.last()
            // Only the last entry is replaced; for orders [a, b, c] the result is [a, b,
            // updater(c)].
            ApptsInfo(
                apptsOrders
                    .dropLast(1)
                    .plus(updater(lastAppt))
            )
        }
    }
    return this.copy(apptsInfo = newApptInfo)
}

/**
 * Applies updater to every appointment order: the time screen is opened with all of them and its
 * one time is the group's.
 */
fun BookingOrderSelection.updateApptOrders(updater: (ApptOrderSelection) -> ApptOrderSelection): BookingOrderSelection =
    copy(apptsInfo = apptsInfo?.let { ApptsInfo(it.apptsOrders.map(updater)) })

@Parcelize
data class BookingOrderSelection(
    val cartId: String? = null,
    val shop: Shop? = null,
    val apptsInfo: ApptsInfo? = null,
    val promoCode: String? = null,
    val giftCard: String? = null,
) : Parcelable {

    /**
     * Zero when there is no appointment info.
     */
    val apptsOrderCount: Int get() =  apptsInfo?.apptsOrders?.size ?: 0

    /**
     * An empty order list is never complete, even though every order in it would trivially pass.
     */
    val allOrdersComplete: Boolean
        get() = shop != null &&
        apptsInfo != null &&
        apptsInfo.apptsOrders.isNotEmpty() &&
        apptsInfo.apptsOrders.all { it.isComplete }

    fun getReservationMode(): ReservationMode {
        val apptsInfo = this.apptsInfo ?: return ReservationMode.ReservationForbidden
        val currentOrder = apptsInfo.apptsOrders.firstOrNull() ?: return ReservationMode.ReservationForbidden
        // A null services list counts as not all no-pay, which forbids reservation.
        val allServicesNoPay = currentOrder.services?.all { !it.isPrepaidOnly } ?: false
        val isBarberNoPay = currentOrder.finalBarberInfo?.barber?.bookNoPay == true
        val isAllowBookAndReserve = shop?.allowBookAndReserve == true
        val isNotWaitingList = currentOrder.waitingList.not()
        val isOnlyOneAppt = apptsInfo.apptsOrders.size == 1

        return when {
            // Rules are checked in order: more than one appointment, a waiting-list slot, or any
            // service not allowing no-pay forbids reservation before the shop or barber flags are
            // looked at.
            !isOnlyOneAppt -> ReservationMode.ReservationForbidden
            !isNotWaitingList -> ReservationMode.ReservationForbidden
            !allServicesNoPay -> ReservationMode.ReservationForbidden
            // The shop-wide book-and-reserve flag takes precedence over the barber's no-pay flag
            // when both are set.
            isAllowBookAndReserve -> ReservationMode.ReservationWithPaymentInfo
            isBarberNoPay -> ReservationMode.ReservationWithoutPaymentInfo
            else -> ReservationMode.ReservationForbidden
        }
    }

    /**
     * Only the first order supplies the tip values and the reservation mode, even when several
     * orders exist.
     */
    val firstApptOrder get() = apptsInfo?.apptsOrders?.firstOrNull()

    /**
     * The order being chosen: the last one, which updateApptOrder writes to.
     */
    val selectedOrder get() = apptsInfo?.apptsOrders?.lastOrNull()

    /**
     * Tip values taken from the first appointment order.
     */
    val tipEnabled get() = firstApptOrder?.tipEnabled ?: false
    val tipInfo get() = firstApptOrder?.activeTipInfo

    /**
     * User can select multiple appointments at once.
     */
    @Parcelize
    data class ApptsInfo(
        val apptsOrders: List<ApptOrderSelection> = listOf(ApptOrderSelection())
    ) : Parcelable

    /**
     * Holds the necessary information to book an appointment for a given barber / range of services.
     */
    @Parcelize
    data class ApptOrderSelection(
        val primaryBarberInfo: SelectedBarberInfo? = null,
        val services: List<Service>? = null,
        val timeInfo: SelectedTimeInfo? = null,
        val anyBarberInfoFromSelectedTimeslot: SelectedBarberInfo? = null,
        val finalBarberInfo: SelectedBarberInfo.WithBarber? = null,
        val tipInfo: TipInfo? = null,
    ) : Parcelable {

        /**
         * Returns whether or not we're making an appt the waiting list. This will be the case
         * if the time info is set to SelectedTimeInfo.WaitingList.
         */
        val waitingList: Boolean get() = timeInfo is SelectedTimeInfo.WaitingList

        /**
         * The barber info used to place the booking. Will be:
         *  - anyBarberInfoFromSelectedTimeslot if selected
         *  - primaryBarberInfo otherwise
         */
        val effectiveBarberInfo get() = anyBarberInfoFromSelectedTimeslot ?: primaryBarberInfo

        /**
         * Services for this order with any range of services mapped to the correct
         * default service based on the effectiveBarberInfo.
         */
        @IgnoredOnParcel
        val resolvedServices: List<Service>? = run {
            // Null and empty service lists both yield null, so callers cannot tell "none selected"
            // from "not set" here.
            if (services.isNullOrEmpty()) return@run null
            // Without a barber to match assignments against, range services are passed through
            // unmapped.
            val barberId = effectiveBarberInfo?.id ?: return@run services
            if (services.none { it is Service.RangeOfServices }) {
                return@run services
            }
            services.map { service ->
                when (service) {
                    is Service.DefaultService -> service
                    is Service.RangeOfServices -> {
                        // The first assignment whose barberId matches wins; with no match the
                        // range keeps its own price and duration and an error is logged.
                        val assignment = service.assignments?.find { it.assigneeId == barberId }
                        if (assignment == null) {
                            Logger.error("Assignment was null for RangeOfServices ${service.id} and for barber $barberId")
                        }
                        Service.DefaultService(
                            service.id,
                            service.name,
                            service.description,
                            service.order,
                            service.taxes,
                            service.category,
                            service.isPrepaidOnly,
                            service.currency,
                            assignment?.cost ?: service.cost,
                            assignment?.duration ?: service.duration,
                        )
                    }
                }
            }
        }

        /**
         * When a final barber is chosen, its own tip flag overrides the shop flag used for "any
         * barber"; with no barber info or no tipInfo, tipping is off.
         */
        val tipEnabled get() = tipInfo?.let { tipInfo ->
            when (val info = finalBarberInfo ?: effectiveBarberInfo) {
                is SelectedBarberInfo.WithBarber -> { info.barber.tipEnabled }
                is SelectedBarberInfo.AnyBarber -> { tipInfo.shopTipEnabled }
                null -> null
            } ?: false
        } ?: false

        /**
         * Tip info is hidden unless tipping is enabled for the resolved barber.
         */
        val activeTipInfo get() = tipInfo.takeIf { tipEnabled }

        /**
         * Whether or not all of the selections have been set for this order.
         */
        val isComplete get() =
            effectiveBarberInfo != null
                && services != null
                && timeInfo != null
                && (!tipEnabled || tipInfo != null)
    }

    /**
     * Selecting a waiting-list day rather than a slot makes the order a waiting-list order, which
     * forbids reservation.
     */
    @Parcelize
    sealed class SelectedTimeInfo : Parcelable {
        /**
         * Represents the end user not selecting a timeslot, but instead adding themselves
         * to a waiting list.
         */
        data class WaitingList(
            val day: LocalDate
        ) : SelectedTimeInfo()

        /**
         * Represents the end user selecting (or already having) a time slot.
         */
        data class TimeSlot(
            val time: ShopDateTime
        ) : SelectedTimeInfo()
    }

    companion object
}
