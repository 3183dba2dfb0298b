/*
 * Assembles an add-tip node. It reads the presentation type from the build payload and opens a
 * child dependency scope. It then takes the feature from that scope and wires the interactor,
 * router and view factory into the node. The scope is closed when the node is destroyed, so
 * objects drawn from it are tied to this node's lifetime.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.badoo.ribs.core.Node as ViewNode
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import toothpick.smoothie.lifecycle.closeOnDestroy

class AddTipBuilder(
    val dependency: AddTip.Dependency
) : Builder<AddTip>(object : AddTip {}) {

    override fun build(ribNode: BuildParams): ViewNode {

        // The payload must be an AddTip.Type; any other payload makes this cast throw
        // ClassCastException.
        val builder = ribNode.payload as AddTip.Type

        val scope = dependency.scope.openSubScope(this)

        val customisation = AddTip.Customisation(
            viewFactory = when (builder) {
                AddTip.Type.Normal -> AddTipViewImpl.Factory()
                AddTip.Type.Embedded -> AddTipEmbedded.Factory()
            }
        )

        // The feature comes from the new sub-scope, so it is shared only within this node's scope.
        val feature = scope.getInstance(AddTipFeature::class.java)

        val interactor = AddTipInteractor(
            buildParams = ribNode,
            input = dependency.interactorDependency,
            output = dependency.appointmentDetailsListener,
            feature = feature
        )

        val router =
            AddTipRouter(
                buildParams = ribNode,
                transitionHandler = customisation.transitionHandler
            )

        val node = AddTipNode(
            buildParams = ribNode,
            viewFactory = customisation.viewFactory.invoke(null),
            router = router,
            interactor = interactor
        )

        // Binds the sub-scope opened above to the node's lifecycle, so the scope is closed on
        // destroy.
        scope.closeOnDestroy(node)

        return node
    }
}
