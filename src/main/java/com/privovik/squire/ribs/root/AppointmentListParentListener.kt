/*
 * Forwards every AppointmentList output straight to the root interactor's homeMainFlowHandler,
 * with no filtering or mapping.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.screens.appointment_list.AppointmentList

class AppointmentListParentListener(private val interactor: RootInteractor): AppointmentList.ParentListener {
    override fun onOutput(output: AppointmentList.Output) {
        interactor.homeMainFlowHandler.accept(output)
    }

}
