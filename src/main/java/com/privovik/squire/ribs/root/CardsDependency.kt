package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.home_screen.cards.Cards
import toothpick.Scope
import zr.e0_2

internal class CardsDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Cards.Dependency {

    /**
     * The parentDependency slot is backed by errorHandler, read on every access.
     */
    override val parentDependency: RootConsumer
        get() = interactor.errorHandler

    /**
     * Always the shared e0_2.y value.
     */
    override val store: e0_2
        get() = e0_2.y
}
