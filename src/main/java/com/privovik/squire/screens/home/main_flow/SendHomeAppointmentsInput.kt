/*
 * Forwards a HomeAppointments input through deps.homeAppointmentsInputs with a suspending emit, so
 * the caller resumes only after emit returns.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.appointments.HomeAppointments
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects

private suspend fun Effects.sendHomeAppointmentsInput(
    deps: Deps,
    input: HomeAppointments.Input,
) {
    deps.homeAppointmentsInputs.emit(input)
}
