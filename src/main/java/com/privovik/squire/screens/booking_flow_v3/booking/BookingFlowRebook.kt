package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.trymonad.Try
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.common.logging.Logger

/**
 * Rebooking starts from the appointment being rebooked: same shop, barber (or any barber) and
 * services, as they are bookable now; only the time is chosen again. Nothing comes back when the appointment or its services can't be
 * loaded, and the flow stays on its first screen.
 */
internal suspend fun BookingFlow.Deps.getRebookOrderSelection(): BookingFlow.Msg? {
    val args = bookingFlowArgs as? BookingFlowArgs.Rebook ?: return null
    return when (val result = appointmentsRepository.getAppointment(args.appointmentId)) {
        is Try.Success -> {
            val appointment = result.value
            val shop = appointment.shop
            // The appointment holds only the ids of its barber and services: the bookable ones are
            // loaded again (the barber's services, or the shop's for any barber). The repository hands its
            // first two arguments to the API the other way round: the barber comes first, as choose-service passes them.
            val barber = appointment.barber?.let { (barbersRepository.getBarberByIdFromApi(it.id) as? Try.Success)?.value }
            val services = if (barber != null) {
                servicesRepository.fetchBarberServices(barber.id, shop.id, shop.currency)
            } else {
                servicesRepository.fetchShopServices(shop.id, shop.currency)
            }
            if (services is Try.Failure) {
                Logger.error(BookingFlow.RebookException(cause = services.error))
                return null
            }
            val serviceIds = appointment.services.map { it.referenceId ?: it.id }
            val rebookServices = (services as? Try.Success)?.value.orEmpty().filter { it.id in serviceIds }
            val order = BookingOrderSelection.ApptOrderSelection()
                .let { if (barber != null) it.getRebookOrderSelectionBarber(barber) else it.copy(primaryBarberInfo = SelectedBarberInfo.AnyBarber()) }
                .getRebookOrderSelectionServices2(rebookServices)
            BookingFlow.Msg.BootstrapRebookFlow(
                BookingOrderSelection(shop = shop, apptsInfo = BookingOrderSelection.ApptsInfo(listOf(order)))
            )
        }
        is Try.Failure -> {
            Logger.error(BookingFlow.RebookException(cause = result.error))
            null
        }
    }
}
