/*
 * Assembles the email rib. It opens a child Toothpick scope and takes a customer repository from
 * it to create the feature. It then wires an interactor to the parent's input and output streams
 * and returns a node whose destruction closes the scope.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder as RibBuilder
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

class EditEmailBuilder(private val dependency: EditEmail.Dependency) :
    RibBuilder<EditEmail>(object : EditEmail {}) {

    override fun build(buildParams: BuildParams): EditEmailNode {
        // The sub-scope is keyed by the EditEmail class and lives as long as the node, through
        // closeOnDestroy at the end.
        val scope = dependency.scope.openSubScope(EditEmail::class.java)
        val customisation = EditEmail.Customisation()

        val repository = scope.getInstance(CustomerRepository::class.java)
        val featureWrapper = EditEmailFeature(repository)

        val interactor = EditEmailInteractor(
            buildParams,
            dependency.input,
            dependency.output,
            featureWrapper
        )

        // The factory's parameter type is Nothing?, so null is the only value it can receive.
        val viewFactory = customisation.viewFactory.invoke(null)
        return EditEmailNode(
            buildParams,
            viewFactory,
            interactor
        ).also(scope::closeOnDestroy)
    }
}
