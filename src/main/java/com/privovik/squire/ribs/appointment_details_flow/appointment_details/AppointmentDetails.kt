/*
 * Declares the contract of the appointment details RIB. It covers what the parent must supply, the
 * single input carrying an appointment, the outputs reported back, and the default view and
 * transition setup.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.root.RootConsumer
import com.badoo.ribs.routing.transition.TransitionHandler.Slider
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.ObservableSource
import com.badoo.ribs.routing.transition.TransitionHandler.Slider.Gravity

interface AppointmentDetails : Rib {

    /**
     * The parent provides the input stream and a RootConsumer, in addition to the scope that
     * CanProvideScope requires.
     */
    interface Dependency : CanProvideScope {
        val parentListener: ObservableSource<Input>
        val routerBuilder: RootConsumer
    }

    sealed class Input {
        data class AppointmentInfo(val appointment: Appointment): Input()
    }
    
    sealed class Output {
        object SignIn : Output()
        object Close : Output()
        object AppointmentCancelled : Output()
        object AppointmentRescheduled : Output()
        data class Rebook(val appointment: Appointment) : Output()
    }

    /**
     * The default Slider slides in from the top. Its condition limits it to Overlay and
     * Content.Reschedule configurations, so other router configurations do not get this slide.
     */
    class Customisation(
        val viewFactory: AppointmentDetailsView.Factory = AppointmentDetailsViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = Slider(
            Gravity.TOP,
            condition = { event ->
                event.configuration is AppointmentDetailsRouter.Configuration.Overlay ||
                        event.configuration is AppointmentDetailsRouter.Configuration.Content.Reschedule
            }
        )
    )
}
