/*
 * Declares the agreement-prompts RIB: what a parent must supply, which view factory and transition
 * handler can be customised, and the messages it exchanges. Inputs arrive through the parent's
 * PublishRelay, and the outputs report either Close or Accepted.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.core.Rib

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleEventHandler

import com.jakewharton.rxrelay2.PublishRelay

import com.badoo.ribs.routing.transition.TransitionHandler

interface AgreementPrompts: Rib {

    interface Dependency : CanProvideScope {
        val interactorDependency: PublishRelay<Input>
        val rescheduleDependency: RescheduleEventHandler
    }

    /**
     * The defaults give the standard view factory and no transition handler.
     */
    class Customisation(
        val viewFactory: AgreementPromptsView.Factory = AgreementPromptsViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )

    sealed class Input {

        object None: Input()

        object RequestClose: Input()
    }

    sealed class Output {

        object Close: Output()

        object Accepted: Output()
    }
}
