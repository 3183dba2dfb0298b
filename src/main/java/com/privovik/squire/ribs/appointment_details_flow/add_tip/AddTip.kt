/*
 * Declares the add-tip component's contract: the inputs it accepts, the outputs it reports, two
 * presentation types, what a parent must supply and the customisation defaults. AddTipBuilder
 * reads Type from the build payload to pick a view, feeds the Dependency relay to the interactor
 * as input and sends output to the event handler.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsEventHandler
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface AddTip : RibInterface {

    sealed class Input {

        object RequestClose : Input()

        data class AppointmentInput(
            val appointment: Appointment
        ) : Input()

        /**
         * Carries the appointment snapshot together with tip state, which is either Validating or
         * a resolved percent plus its amount in cents.
         */
        data class Data(
            val data: AppointmentForValidation,
            val tipInfo: TipInfo
        ) : Input() {

            sealed class TipInfo {
                object Validating : TipInfo()

                data class Data(
                    val tipPercent: Int,
                    val tipInCents: Long
                ) : TipInfo()
            }
        }
    }

    sealed class Output {

        object Cancelled : Output()

        /**
         * A percentage choice and a custom amount in cents are reported as separate outputs.
         */
        data class TipPercentSelected(val tipPercent: Int) : Output()
        data class CustomTipSelected(val tipInCents: Long) : Output()

        data class TipApplied(val appointment: Appointment) : Output()
    }

    /**
     * Passed as the build payload. AddTipBuilder picks AddTipViewImpl for Normal and
     * AddTipEmbedded for Embedded.
     */
    enum class Type {
        Normal,
        Embedded
    }

    interface Dependency : CanProvideScope {

        val interactorDependency: com.jakewharton.rxrelay2.Relay<Input>
        val appointmentDetailsListener: AppointmentDetailsEventHandler
    }

    /**
     * AddTipBuilder overrides only viewFactory, so transitionHandler stays null there.
     */
    class Customisation(
        val viewFactory: AddTipView.Factory = AddTipViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
