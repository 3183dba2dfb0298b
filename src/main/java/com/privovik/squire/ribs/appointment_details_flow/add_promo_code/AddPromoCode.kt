/*
 * Declares the contract of the promo code RIB. Its parent pushes Input in through
 * Dependency.provideInput and receives Output through provideOutput. CanProvideScope gives the
 * builder the scope it opens a sub-scope from.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.badoo.ribs.core.Rib
import com.badoo.ribs.routing.transition.TransitionHandler
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Appointment
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The promo code modal of the appointment details: its payload is the AppointmentForValidation the
 * code is checked against.
 */
interface AddPromoCode : Rib {

    sealed class Input {
        object None : Input()

        /** Closes the modal. */
        object RequestClose : Input()

        data class AppointmentInput(val appointment: Appointment) : Input()
    }

    sealed class Output {
        object Cancelled : Output()

        data class CodeApplied(val voucherCode: String, val amountCents: Int) : Output()

        data class CodeAppliedAppt(@JvmField val appointment: Appointment) : Output()
    }

    interface Dependency : CanProvideScope {
        fun provideInput(): ObservableSource<Input>
        fun provideOutput(): Consumer<in Output>
    }

    /**
     * The builder constructs this with its defaults, so the view comes from
     * AddPromoCodeViewImpl.Factory.
     */
    class Customisation(
        val viewFactory: AddPromoCodeView.Factory = AddPromoCodeViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
