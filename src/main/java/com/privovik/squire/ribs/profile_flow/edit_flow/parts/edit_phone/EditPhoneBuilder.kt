/*
 * Assembles the phone-editing RIB. It opens a sub-scope of the parent's scope, builds the feature
 * from the CustomerRepository found there, and wires that feature into an interactor with the
 * parent's input and output streams. It returns a node whose destruction also closes the
 * sub-scope.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import com.badoo.ribs.core.Node as RibNode
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder as RibBuilder
import toothpick.smoothie.lifecycle.closeOnDestroy

class EditPhoneBuilder(
    private val dependency: EditPhone.Dependency,
) : RibBuilder<EditPhone>(object : EditPhone {}) {

    override fun build(buildParams: BuildParams): RibNode {
        // Keyed by EditPhone; closeOnDestroy below ties its lifetime to the returned node.
        val scope = dependency.scope.openSubScope(EditPhone::class.java)

        // Created fresh here, so the default EditPhoneViewImpl factory is always used.
        val customisation = EditPhone.Customisation()

        val feature = EditPhoneFeature(
            scope.getInstance(CustomerRepository::class.java),
        )

        val interactor = EditPhoneInteractor(
            buildParams = buildParams,
            input = dependency.input,
            output = dependency.output,
            feature = feature,
        )

        return EditPhoneNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory(null),
            interactor = interactor,
        ).also {
            scope.closeOnDestroy(it)
        }
    }
}
