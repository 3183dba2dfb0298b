/*
 * Each build opens a child scope of the dependency's scope, binds the payload into it and takes
 * the feature from it. It then wires the feature to the parent's input and output in an interactor
 * and returns a node that closes the scope when the node is destroyed.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.badoo.ribs.builder.Builder
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import toothpick.smoothie.lifecycle.closeOnDestroy
import toothpick.ktp.binding.module

/**
 * Builds the promo code modal; the payload is the AppointmentForValidation to check codes against.
 */
class AddPromoCodeBuilder(
    private val dependency: AddPromoCode.Dependency
) : Builder<AddPromoCode>(object : AddPromoCode {}) {

    override fun build(buildParams: BuildParams): Node {
        // The cast in the next statement throws when the payload is absent or is not an
        // AppointmentForValidation.
        val scope = dependency.scope.openSubScope(this)
        // The feature is made in this scope with the payload it checks codes against
        scope.installModules(module { bind(AppointmentForValidation::class.java).toInstance(buildParams.payload as AppointmentForValidation) })
        val customisation = AddPromoCode.Customisation()
        // Fetched only after the module is installed, so the payload binding is already in the
        // scope.
        val feature = scope.getInstance(AddPromoCodeFeature::class.java)
        val interactor = AddPromoCodeInteractor(
            buildParams = buildParams,
            input = dependency.provideInput(),
            output = dependency.provideOutput(),
            feature = feature
        )
        val node = AddPromoCodeNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory.invoke(null),
            interactor = interactor
        )
        scope.closeOnDestroy(node)
        return node
    }
}
