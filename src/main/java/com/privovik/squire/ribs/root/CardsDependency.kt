/*
 * Adapts RootInteractor to the Cards dependency contract with the shared scope and an input stream
 * that completes without emitting.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.home_screen.cards.Cards
import toothpick.Scope
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CardsDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Cards.Dependency {

    /**
     * Resolves to interactor.errorHandler on each read.
     */
    override val parentDependency: RootConsumer
        get() = interactor.errorHandler

    /**
     * Always the empty observable.
     */
    override val store: ObservableSource<Cards.Input>
        get() = Observable.empty()
}
