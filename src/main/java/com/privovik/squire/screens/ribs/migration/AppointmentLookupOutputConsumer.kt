/*
 * Adapts a plain Consumer to AppointmentLookup: accept casts each value to
 * AppointmentLookup.Output and passes it to onOutput, which does nothing unless a subclass
 * overrides it.
 */
package com.privovik.squire.screens.ribs.migration

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import io.reactivex.functions.Consumer as ViewRenderer

open class AppointmentLookupOutputConsumer : ViewRenderer<Any> { // defining default behaviour for onOutput event

    override fun accept(output : Any) {
        onOutput(output as AppointmentLookup.Output)
    }

    open fun onOutput(output: AppointmentLookup.Output) {
    }

}
