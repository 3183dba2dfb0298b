/*
 * The cards node passes build params, the optional view factory, router and interactor to
 * SquireNode and adds no behaviour of its own.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.view.ViewGroup

import com.badoo.ribs.core.modality.BuildParams

import com.privovik.squire.ribs.ui.SquireNode

class CardsNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> CardsView)?,
    router: CardsRouter,
    interactor: CardsInteractor
) : SquireNode<CardsView>(
    buildParams,
    viewFactory,
    router,
    interactor
)
