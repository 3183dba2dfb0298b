/*
 * A thin node subclass that passes the build params, the optional view factory, the router and the
 * interactor unchanged to SquireNode.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import com.privovik.squire.ribs.ui.SquireNode
import com.badoo.ribs.core.modality.BuildParams

class RecurringSelectionNode(
    buildParams: BuildParams,
    viewFactory: ((android.view.ViewGroup) -> RecurringSelectionView)?,
    router: RecurringSelectionRouter,
    interactor: RecurringSelectionInteractor
) : SquireNode<RecurringSelectionView>(buildParams, viewFactory, router, interactor)
