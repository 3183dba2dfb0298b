/*
 * Assembles the reschedule RIB by opening a child Toothpick scope under the parent's, taking the
 * feature from it, then wiring the interactor, two child builders, the router and the node
 * together. The interactor is built first because both child builders read its relays. The router
 * needs those builders, so it is handed back to the interactor afterwards through its lateinit
 * field. The sub-scope lives exactly as long as the node.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPromptsBuilder
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeBuilder
import toothpick.Scope
import toothpick.smoothie.lifecycle.closeOnDestroy
import com.jakewharton.rxrelay2.PublishRelay

class RescheduleBuilder(
    val dependency: Reschedule.Dependency,
) : Builder<Reschedule>(object : Reschedule {}) {

    override fun build(buildParams: BuildParams): Node {
        val rescheduleScope = dependency.scope.openSubScope(Reschedule::class.java)
        val customisation = Reschedule.Customisation()

        val feature = rescheduleScope.getInstance(RescheduleFeature::class.java)

        val interactor = RescheduleInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            feature = feature,
        )

        // The getters read the interactor's properties on each access; results from the child come
        // back through its handler and routing input reaches it through its relay.
        val agreementPromptsBuilder = AgreementPromptsBuilder(object : AgreementPrompts.Dependency {
            override val scope: Scope
                get() = rescheduleScope

            override val rescheduleDependency: RescheduleEventHandler
                get() = interactor.agreementPromptsRelay

            override val interactorDependency: PublishRelay<AgreementPrompts.Input>
                get() = interactor.agreementPromptsRouting
        })

        // The child gets the same sub-scope plus the interactor's ChooseTime relays; because the
        // routing relay is a BehaviorRelay, data sent before this child attaches is still
        // delivered to it.
        val chooseTimeBuilder = ChooseTimeBuilder(object : ChooseTime.Dependency {
            override val scope: Scope
                get() = rescheduleScope

            override val rescheduleOutput: RescheduleEventHandler
                get() = interactor.chooseTimeRelay

            override val chooseTimeInput: com.jakewharton.rxrelay2.Relay<ChooseTime.Input>
                get() = interactor.chooseTimeRouting

        })

        val router = RescheduleRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler,
            agreementPromptsBuilder = agreementPromptsBuilder,
            chooseTimeBuilder = chooseTimeBuilder,
        )

        // This must run before anything reads router on the interactor; the field is lateinit, so
        // any earlier access throws.
        interactor.router = router
        val viewFactory = customisation.viewFactory.invoke(null)
        val node = RescheduleNode(
            buildParams = buildParams,
            viewFactory = viewFactory,
            router = router,
            interactor = interactor
        )

        // Without this, the sub-scope opened at the start of build would outlive the node and keep
        // the instances bound in it.
        rescheduleScope.closeOnDestroy(node)

        return node
    }
}
