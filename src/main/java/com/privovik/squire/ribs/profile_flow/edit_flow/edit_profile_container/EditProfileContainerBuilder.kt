/*
 * Assembles the container Node. It builds the feature from the flow connector's primary and
 * secondary texts and opens a child Toothpick scope to get keyboard updates. It then wires the
 * interactor and a router whose two steps are built by the connector's edit and verify builders.
 * The scope is opened before the interactor is created because the interactor needs it. The scope
 * is tied to the node so that it closes when the node is destroyed.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

class EditProfileContainerBuilder(
    private val dependency: EditProfileContainer.Dependency
) : Builder<EditProfileContainer>(object : EditProfileContainer {}) {

    class Params()

    override fun build(buildParams : BuildParams): Node {
        /**
         * This is always the default customisation, so the view comes from
         * EditProfileContainerViewImpl.Factory and the router gets no transition handler.
         */
        val customisation = EditProfileContainer.Customisation()
        val feature = EditProfileContainerFeature(
            dependency.flowConnector.primaryText,
            dependency.flowConnector.secondaryText
        )
        val scope = dependency.scope.openSubScope(EditProfileContainer::class.java)
        val keyboardUpdatesProvider = scope.getInstance(KeyboardUpdatesProvider::class.java)
        val interactor = EditProfileContainerInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            flowConnector = dependency.flowConnector,
            feature = feature,
            keyboardUpdatesProvider = keyboardUpdatesProvider
        )
        val router = EditProfileContainerRouter(
            buildParams = buildParams,
            firstStepBuilder = dependency.flowConnector.editBuilder,
            secondStepBuilder = dependency.flowConnector.verifyBuilder,
            transitionHandler = customisation.transitionHandler
        )
        // the view factory is created without dependencies
        val node = EditProfileContainerNode(buildParams, customisation.viewFactory.invoke(null), router, interactor)
        /**
         * Without this, the sub-scope opened above would outlive the node.
         */
        scope.closeOnDestroy(node)
        return node
    }
}
