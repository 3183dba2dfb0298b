/*
 * Wires the feature to the parent and to the view with mvicore Binder connections. Input and news
 * bindings last from attach until destroy, so parent Inputs reach the feature and its news reach
 * the output even while no view exists. View bindings are made for each created view and are
 * active only between start and stop.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import app.DispatchingConsumer
import com.privovik.squire.ribs.booking_flow.choose_time.analytics.ChooseTimeAnalytics
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature
import com.privovik.squire.ribs.booking_flow.choose_time.mapper.InputToWish
import com.privovik.squire.ribs.booking_flow.choose_time.mapper.NewsToOutput
import com.privovik.squire.ribs.booking_flow.choose_time.mapper.StateToViewModel
import com.privovik.squire.ribs.booking_flow.choose_time.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class ChooseTimeInteractor(
    buildParams: com.badoo.ribs.core.modality.BuildParams,
    private val input: ObservableSource<ChooseTime.Input>,
    val output: Consumer<in ChooseTime.Output>,
    private val feature: ChooseTimeFeature,
) : Interactor<ChooseTimeView>(
    buildParams,
    feature,
) {
    private val lifecycleCallback = DispatchingConsumer(this, 10)

    override fun onAttach(node: Lifecycle) {
        // createDestroy, imported as b0, connects on create and disconnects on destroy; E0 is
        // Binder's using, which maps each value through the given mapper.
        node.b0 {
            bind(
                (feature.news to output)
                    .E0(NewsToOutput)
            )

            bind(
                (input to feature)
                    .E0(InputToWish)
            )
        }
    }

    override fun onViewCreated(lifecycle: Lifecycle, view: ChooseTimeView) {
        // startStop, imported as X0, connects on each start and disconnects on stop, so view
        // events emitted while stopped are not delivered.
        lifecycle.X0 {
            bind(
                (feature to view)
                    .E0(StateToViewModel)
            )

            // View events become feature wishes through ViewEventToWish.
            bind(
                (view to feature)
                    .E0(ViewEventToWish)
            )

            bind(
                (view to ChooseTimeAnalytics)
                    .E0(ViewEventToWish)
            )

            // Raw view events go to lifecycleCallback without a mapper.
            bind(view to lifecycleCallback)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
