/*
 * Assembles the password-entry node from a scoped feature, an interactor bound to the parent's
 * streams, and a view factory configured by showViewHeader.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature

class InputPasswordBuilder(
    val dependency: InputPassword.Dependency,
    val showViewHeader: Boolean
) : Builder<InputPassword>(object : InputPassword {}) {

    override fun build(buildParams: BuildParams): Node {
        val customisation = InputPassword.Customisation()
        // The feature comes from a sub-scope keyed by InputPassword, not from a constructor call.
        val feature = dependency.scope
            .openSubScope(InputPassword::class.java)
            .getInstance(InputPasswordFeature::class.java)
        val interactor = InputPasswordInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            feature = feature
        )
        return InputPasswordNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(showViewHeader),
            interactor = interactor
        )
    }
}
