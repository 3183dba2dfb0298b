/*
 * A function object that the failure alert in AppointmentList.update calls to take the alert
 * inputs and error delegate from Deps.
 */
package com.privovik.squire.screens.appointment_list

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate

internal object AppointmentListHandleAppointmentsResultLambda :
    (AppointmentList.Deps) -> Pair<AlertShower.Inputs, ErrorDelegate> {
    override fun invoke(deps: AppointmentList.Deps) = Pair(
        deps.alertShowerInputs,
        deps.errorDelegate
    )
}
