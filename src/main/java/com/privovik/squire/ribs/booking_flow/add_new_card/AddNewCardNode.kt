/*
 * Declares the add-new-card node as a SquireNode typed to AddNewCardView, passing build params,
 * the optional view factory, the router and the interactor straight through.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import android.view.ViewGroup

import com.badoo.ribs.core.modality.BuildParams

import com.privovik.squire.ribs.ui.SquireNode

internal class AddNewCardNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AddNewCardView)?,
    router: AddNewCardRouter,
    interactor: AddNewCardInteractor
) : SquireNode<AddNewCardView>(buildParams, viewFactory, router, interactor)
