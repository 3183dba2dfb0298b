/*
 * Connects the recurring-selection feature to its view and to the parent with MVICore binders. The
 * view bindings live from start to stop of the view lifecycle. The parent-facing bindings live
 * from create to destroy of the node lifecycle, so they do not depend on the view existing.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature
import com.privovik.squire.ribs.booking_flow.recurring_selection.mapper.InputToWish
import com.privovik.squire.ribs.booking_flow.recurring_selection.mapper.NewsToOutput
import com.privovik.squire.ribs.booking_flow.recurring_selection.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.modality.BuildParams

class RecurringSelectionInteractor(
    buildParams: BuildParams,
    val input: InputPasswordListener<RecurringSelection.Input>,
    val output: ViewRenderer<in RecurringSelection.Output>,
    val feature: RecurringSelectionFeature
) : Interactor<RecurringSelectionView>(buildParams, feature) {

    override fun onViewCreated(owner: Lifecycle, view: RecurringSelectionView) {
        owner.startStop {
            // Feature state is mapped to a ViewModel for rendering, and wishes emitted by the view
            // go straight to the feature.
            bind(feature to view using StateToViewModel)
            bind(view to feature)
        }
    }

    override fun onAttach(owner: Lifecycle) {
        owner.createDestroy {
            // Feature news becomes parent Output through NewsToOutput, and parent Input becomes
            // wishes through InputToWish.
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }
}
