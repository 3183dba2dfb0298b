/*
 * Builds the add-new-card node. It opens a child dependency scope and creates the feature from the
 * embedded flag plus two repositories taken from that scope. It then wires the interactor, router
 * and view into one node. The scope is closed when that node is destroyed.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import com.badoo.ribs.core.Node

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder

import com.privovik.common.toothpick.InjectableBoolean
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.PaymentsRepository
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature

import toothpick.smoothie.lifecycle.closeOnDestroy

class AddNewCardBuilder(
    private val dependency: AddNewCard.Dependency
) : Builder<AddNewCard>(object : AddNewCard {}) {
    override fun build(buildParams: BuildParams): Node {
        val customisation = AddNewCard.Customisation()
        val scope = dependency.scope.openSubScope(AddNewCard::class.java)

        // The payload must be an AddNewCardBuildParams; a null payload or one of any other type
        // makes this cast throw.
        val embedded = (buildParams.payload as AddNewCardBuildParams).embedded

        val feature = AddNewCardFeature(
            InjectableBoolean(embedded),
            scope.getInstance(CustomerRepository::class.java),
            scope.getInstance(PaymentsRepository::class.java)
        )

        val interactor = AddNewCardInteractor(
            buildParams = buildParams,
            input = dependency.getNavigator(),
            output = dependency.getHomeCards(),
            feature = feature
        )
        val router = AddNewCardRouter(buildParams, customisation.transitionHandler)
        val view = customisation.viewFactory.invoke(null)

        val node = AddNewCardNode(buildParams, view, router, interactor)
        // Ties the sub-scope's lifetime to the node, so the instances it provided are released on
        // destroy.
        scope.closeOnDestroy(node)
        return node
    }
}
