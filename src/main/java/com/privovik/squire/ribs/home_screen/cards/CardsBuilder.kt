/*
 * Assembles the cards node: it opens a child scope, takes the feature and error shower from it,
 * and wires the interactor, router and view together. The interactor is built first because the
 * AddNewCard child dependency hands out the interactor's routerHandler and relay; the router is
 * then set back on the interactor.
 */
package com.privovik.squire.ribs.home_screen.cards

import com.badoo.ribs.core.Node

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder

import com.privovik.common.toothpick.InjectableBoolean
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuilder
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.RibAddNewCardParam
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature

import com.jakewharton.rxrelay2.PublishRelay

import toothpick.Scope
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class CardsBuilder(
    private val dependency: Cards.Dependency
) : Builder<Cards>(object : Cards {
}) {
    override fun build(buildParams: BuildParams): Node {
        val customisation = Cards.Customisation()
        // The sub-scope is keyed by the Cards class and is closed when the returned node is
        // destroyed.
        val scope = dependency.scope.openSubScope(Cards::class.java)
        val feature = scope.getInstance(CardsFeature::class.java)

        val errorShower = scope.getInstance(CanShowError::class.java)
        val interactor =
            CardsInteractor(buildParams, dependency.store, dependency.parentDependency, feature, errorShower)

        val router = CardsRouter(
            buildParams,
            AddNewCardBuilder(object : AddNewCard.Dependency {
                override val scope: Scope
                    get() = scope
                override fun getHomeCards() =
                    interactor.routerHandler
                // The child's navigator is the same PublishRelay instance that the interactor
                // exposes as disposables.
                override fun getNavigator(): PublishRelay<AddNewCard.Input> =
                    interactor.disposables
            }),
            customisation.transitionHandler
        )

        // router is lateinit on the interactor, so reading it before this assignment throws.
        interactor.router = router

        // Binds false under the RibAddNewCardParam name in this sub-scope, which is the same scope
        // the AddNewCard dependency exposes.
        scope.installModules(module {
            bind(InjectableBoolean::class.java).withName(RibAddNewCardParam::class.java).toInstance(InjectableBoolean(false))
        })

        // The view factory is called with null, and closeOnDestroy ties the sub-scope's lifetime
        // to this node.
        return CardsNode(buildParams, customisation.viewFactory.invoke(null), router, interactor).also {
            scope.closeOnDestroy(it)
        }
    }
}
