/*
 * Private function object mapping an appointment service to its name.
 */
package com.privovik.squire.data.features.appointments

private object ServicesNameSelector : (Appointment.Service) -> String {
    override fun invoke(service: Appointment.Service): String = service.name
}
