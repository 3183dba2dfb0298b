/*
 * Assembles the agreement-prompts node. It opens a child scope from the parent's scope and builds
 * the feature from the prompt list in the build payload. It then wires the feature, the input
 * relay and the reschedule handler into the interactor. The router and the node share the same
 * BuildParams.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature

import toothpick.smoothie.lifecycle.closeOnDestroy

class AgreementPromptsBuilder(
    private val dependency: AgreementPrompts.Dependency,
) : Builder<AgreementPrompts>(object : AgreementPrompts {}) {

    override fun build(data: BuildParams): AgreementPromptsNode {
        // A fresh Customisation is made on each build, so the defaults apply every time.
        val customisation = AgreementPrompts.Customisation()

        // generates this subscope based on the scope that was passed in from the parent RIB.
        val scope = dependency.scope.openSubScope(AgreementPrompts::class.java)

        // The caller must pass a List of AgreementPrompt as the payload. This cast checks only
        // that the payload is a List, not the type of its elements.
        @Suppress("UNCHECKED_CAST")
        val feature = AgreementPromptsFeature(data.payload as List<AgreementPrompt>)

        val interactor = AgreementPromptsInteractor(data, dependency.interactorDependency, dependency.rescheduleDependency, feature)

        val router = AgreementPromptsRouter(data, customisation.transitionHandler)

        val node = AgreementPromptsNode(
            buildParams = data,
            viewFactory = customisation.viewFactory(null),
            router = router,
            interactor = interactor,
        )

        // Ties the subscope's lifetime to the node, so the scope closes when the node is
        // destroyed.
        scope.closeOnDestroy(node)

        return node
    }
}
