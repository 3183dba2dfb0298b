/*
 * Connects the locations feature to its view, its parent and analytics through MVICore bindings
 * that follow two lifecycles. While the view is started, feature state is mapped to a view model
 * and rendered, and view events become wishes and also go to analytics and a handler. From attach
 * until destroy, feature news goes both to the parent output and to a handler, and parent input is
 * turned into wishes.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.home_screen.main.locations.analytics.LocationsAnalytics
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import com.privovik.squire.ribs.home_screen.main.locations.mapper.InputToWish
import com.privovik.squire.ribs.home_screen.main.locations.mapper.NewsToOutput
import com.privovik.squire.ribs.home_screen.main.locations.mapper.StateToViewModel
import com.privovik.squire.ribs.home_screen.main.locations.mapper.ViewEventToWish
import com.badoo.mvicore.binder.using
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView

class LocationsInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<Locations.Input>,
    @JvmField val output: ViewRenderer<in Locations.Output>,
    @JvmField val feature: LocationsFeature,
    private val stateToViewModel: StateToViewModel
) : Interactor<BaseView>(buildParams, feature) {

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: LocationsRouter

    /**
     * A PublishRelay replays nothing, so a value reaches only the subscribers present when it is
     * accepted.
     */
    @JvmField val subscriptions = PublishRelay.create<PermissionsRequest.Input>()

    /**
     * One merged consumer per stream: feature news (permission screen, search), view events
     * (forwarded as outputs) and the permission screen's output.
     */
    private val featureObserver = LocationsOutputHandler(this, 0)
    private val viewObserver = LocationsOutputHandler(this, 1)
    val routerObserver = LocationsOutputHandler(this, 2)

    override fun onViewCreated(lifecycleOwner: Lifecycle, view: BaseView) {
        // Smart-casts the view so the bindings below type-check; a view of any other type throws
        // ClassCastException here.
        view as LocationsView
        // These bindings end on stop and come back on start, so a stopped view gets no state and
        // sends no wishes.
        lifecycleOwner.startStop {
            bind(feature to view using stateToViewModel)
            bind(view to feature using ViewEventToWish)
            bind(view to LocationsAnalytics)
            bind(view to viewObserver)
        }
    }

    override fun onAttach(ribLifecycleOwner: Lifecycle) {
        ribLifecycleOwner.createDestroy {
            // Each news item goes both to this mapped output and to the handler on the next line.
            bind(feature.news to output using NewsToOutput)
            bind(feature.news to featureObserver)
            bind(input to feature using InputToWish)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
