/*
 * Assembles the picture chooser node. It opens a child scope under the dependency's scope, takes
 * the feature from that scope, and wires the interactor and router using default customisation.
 * Closing the scope is tied to the node's destruction.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

class ChoosePictureBuilder(val dependency: ChoosePicture.Dependency) :
    Builder<ChoosePicture>(object : ChoosePicture {}) {

    override fun build(buildParams: BuildParams): Node {
        val customisation = ChoosePicture.Customisation()
        val router: ChoosePictureRouter

        // This child scope is named by ChoosePicture under the parent scope; the feature below is
        // resolved from it.
        val scope = dependency.scope.openSubScope(ChoosePicture::class.java)

        val feature: ChoosePictureFeature = scope.getInstance(ChoosePictureFeature::class.java)

        val interactor = ChoosePictureInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            feature = feature
        )

        router = ChoosePictureRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler
        )

        // The view factory is built by calling customisation.viewFactory with a null argument, and
        // the node receives the result.
        val node = ChoosePictureNode(
            buildParams,
            viewFactory = customisation.viewFactory(null),
            router = router,
            interactor = interactor
        )
        // The sub-scope is closed when the node is destroyed, so it lives exactly as long as the
        // node.
        scope.closeOnDestroy(node)
        return node
    }

}
