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
import com.jakewharton.rxrelay2.Relay
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView

class LocationsInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<Locations.Input>,
    private val output: ViewRenderer<in Locations.Output>,
    private val feature: LocationsFeature,
    private val stateToViewModel: StateToViewModel
) : Interactor<BaseView>(buildParams, feature) {

    /**
     * Set from outside after construction; every observer below calls it, so it must be assigned
     * before the view or the feature emits anything.
     */
    lateinit var router: LocationsRouter

    private val subscriptions = Relay()

    /**
     * Turns one-off feature news into router calls rather than state, so toasts and keyboard
     * requests are not replayed by later renders.
     */
    private val featureObserver = ViewRenderer { action ->
        when (action) {
            is LocationsFeature.Action.ShowToast ->
                router.showToast(action.text)
            is LocationsFeature.Action.ShowSoftInputKeyboard ->
                router.showSoftInputKeyboard(action.forView)
            is LocationsFeature.Action.GetFirstItemPositionOnScreen ->
                router.getFirstItemPositionOnScreen()
        }
    }
    private val viewObserver = ViewRenderer { event ->
        when (event) {
            is LocationsView.Event.SelectShopForBooking ->
                router.gotoHome(event.shop)
            LocationsView.Event.LookUpAppointment ->
                router.goToLookUpAppointment()
            is LocationsView.Event.GetFirstItemLogoPosition ->
                router.getFirstItemLogoPosition(event.logoPosition)
            LocationsView.Event.ToggleFilterByNearby ->
                router.checkLocationSettings()
            LocationsView.Event.ToggleSearch ->
                router.toggleShowSearch()
            LocationsView.Event.ShowMoreLocations ->
                router.showMoreLocations()
        }
    }
    private val routerObserver = ViewRenderer { event ->
        when (event) {
            is LocationsRouterInteractionRequest.EnableNearbyFilter -> {
                // Clears the backstack first so the nearby fetch and the enabled action run with
                // no leftover child, such as the permissions request, still showing.
                router.clearBackstack()
                // Safe call: the action is marked enabled only when the router currently has a
                // view to forward it to.
                router.viewForAction()?.onActionEnabled()
                router.fetchNearbyLocations(event.userLatitude, event.userLongitude)
            }
            LocationsRouterInteractionRequest.CloseHome -> router.closeHome()
            LocationsRouterInteractionRequest.CloseFilters -> router.toggleFilters(false)
            LocationsRouterInteractionRequest.DecrementLocationsSet -> router.decrementLocationsSet()
            LocationsRouterInteractionRequest.IncrementLocationsSet -> router.incrementLocationsSet()
            is LocationsRouterInteractionRequest.UpdateLocationsSet ->
                router.updateLocationsSet(event.setSize, event.fetchedPages)

        }
    }

    /**
     * These bindings follow the view's start/stop lifecycle, so view events and renders pause
     * while the view is stopped.
     */
    override fun onViewCreated(lifecycleOwner: Lifecycle, view: BaseView) {
        view as LocationsView
        lifecycleOwner.startStop {
            // State goes to the view through stateToViewModel, and view events return as wishes
            // through ViewEventToWish, closing the loop.
            bind(feature to view using stateToViewModel)
            bind(view to feature using ViewEventToWish)
            // Analytics and navigation both watch the same view events; one does not replace the
            // other.
            add(view to LocationsAnalytics)
            add(view to viewObserver)
        }
    }

    /**
     * These bindings live from create to destroy, so news and input keep flowing while the view is
     * stopped or absent.
     */
    override fun onAttach(ribLifecycleOwner: Lifecycle) {
        ribLifecycleOwner.createDestroy {
            // The same news stream feeds the parent output and the local router observer.
            bind(feature.news to output using NewsToOutput)
            add(feature.news to featureObserver)
            bind(input to feature using InputToWish)
        }
    }

    private companion object {
        private const val INITIAL_INDEX = 0
    }
}
