/*
 * Assembles the verification screen. It builds the feature from the parent's verificator, wires
 * the feature with the parent's input and output into an interactor, and returns a node. The
 * node's view factory picks the full-screen or inline layout from fullScreen.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature
import com.badoo.ribs.core.Node as RibNode
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder as RibBuilder

class VerifyCodeBuilder(
    private val fullScreen: Boolean,
    private val dependency: VerifyCode.Dependency,
) : RibBuilder<VerifyCode>(object : VerifyCode {}) {
    override fun build(buildParams: BuildParams): RibNode {
        val customisation = VerifyCode.Customisation()
        val verificator = dependency.verificator

        // A new feature is created on every build, so each node keeps its own verification state.
        // The interactor disposes that state along with itself.
        val feature = VerifyCodeFeature(verificator)
        val interactor = VerifyCodeInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            feature = feature,
        )
        return VerifyCodeNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(fullScreen),
            interactor = interactor,
        )
    }
}
