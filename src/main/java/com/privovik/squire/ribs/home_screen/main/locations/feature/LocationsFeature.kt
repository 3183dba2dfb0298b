/*
 * Loads shop locations for the home screen through an MVICore ActorReducerFeature and keeps a
 * LocationFilter with nearby and search toggles. The bootstrapper reads the saved filter on the io
 * thread and emits it as a wish before the first load. The actor turns each wish into a stream of
 * effects, the reducer folds those effects into State, and the news publisher turns a few of them
 * into one-shot News. Each filter change emits UpdateLocationFilter before its load starts and is
 * also saved to shopsRepository. LoadLocations does nothing until BootstrappingDone has reached
 * the state.
 */
package com.privovik.squire.ribs.home_screen.main.locations.feature

import android.Manifest
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.common.Point
import com.privovik.resources.Text
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.data.location.GeoLocationProvider
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.repositories.LocationsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import com.privovik.common.logging.Logger
import com.badoo.ribs.android.permissionrequester.PermissionRequester as PermissionsRequester

class LocationsFeature @Inject constructor(
    locationsRepository: LocationsRepository,
    shopsRepository: ShopsRepository,
    permissionsRequester: PermissionsRequester,
    geoLocationProvider: GeoLocationProvider,
) : ActorReducerFeature<LocationsFeature.Wish, LocationsFeature.Effect, LocationsFeature.State, LocationsFeature.News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(shopsRepository),
    actor = ActorImpl(shopsRepository, locationsRepository, permissionsRequester, geoLocationProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * processing is true from StartedLoading until LoadedLocations or LoadFailed.
     * nearByLocationProcessing changes only through NearbyGeoLocationProcessing.
     * logoPositionHandled picks the load delay: 2000 ms while it is false, 0 once it is true.
     */
    data class State(
        val processing: Boolean = false,
        val nearByLocationProcessing: Boolean = false,
        val bootstrappingDone: Boolean = false,
        val logoPositionHandled: Boolean = false,
        val stateMessage: Text = Text.PlainText(""),
        val locations: List<Shop>? = null, // null state means initial state
        val showMoreShops: Boolean = false,
        val locationFilter: LocationFilter = LocationFilter(),
    )

    /**
     * RefreshLocationFilterAndLocations applies a filter and a shop list given by the caller and
     * makes no repository call.
     */
    sealed class Wish {
        data class SetFirstItemLogoPosition(val logoPosition: Point): Wish()
        object ResetLoadedLogoPosition : Wish()
        object BootstrapLocations : Wish()
        object LoadLocations : Wish()
        object ToggleNearby : Wish()
        object ToggleSearch : Wish()
        data class SetLocationFilter(val locationFilter: LocationFilter) : Wish()
        data class RefreshLocationFilterAndLocations(
            val locationFilter: LocationFilter,
            val locations: List<Shop>
        ) : Wish()
    }

    sealed class Effect {
        object StartedLoading : Effect()
        object RequestPermissions : Effect()
        data class NearbyGeoLocationProcessing(val processing: Boolean): Effect()
        data class LoadedLocations(val locations: List<Shop>, val message: Text) : Effect()

        data class LoadFailed(val throwable: Throwable) : Effect()
        data class LoadedLogoPosition(val logoPosition: Point?): Effect()
        object ResetLoadedLogoPosition : Effect()
        data class UpdateLocationFilter(val locationFilter: LocationFilter): Effect()
        object OpenSearch: Effect()
        object BootstrappingDone : Effect()
    }

    /**
     * Only RequestPermissions, LoadedLocations, LoadedLogoPosition, LoadFailed and OpenSearch
     * effects become News, as mapped in NewsPublisherImpl.
     */
    sealed class News {
        object RequestPermissions : News()
        data class ErrorOccurred(val throwable: Throwable) : News()
        object LoadedLocations : News()
        data class LoadedLogoPosition(val firstItemLogoPosition: Point?): News()
        object OpenSearch: News()
    }

    class BootStrapperImpl(private val shopsRepository: ShopsRepository) : () -> Observable<Wish> {
        /**
         * getLocationFilter is run inside runBlocking on an io thread, and its result is delivered
         * on the main thread.
         */
        override fun invoke(): Observable<Wish> {
            return Single
                .fromCallable {
                    runBlocking {
                        shopsRepository.getLocationFilter()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable { locationFilter ->
                    Observable.just<Wish>(Wish.SetLocationFilter(locationFilter), Wish.BootstrapLocations)
                }
                .onErrorResumeNext(Observable.just(Wish.BootstrapLocations))
        }
    }


    class ActorImpl(
        private val shopsRepository: ShopsRepository,
        private val locationsRepository: LocationsRepository,
        private val permissionsRequester: PermissionsRequester,
        private val geoLocationProvider: GeoLocationProvider,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * Branches read the state captured when the wish arrived. Effects that come back later are
         * reduced in turn, on top of whatever state exists by then.
         */
        override fun invoke(
            state: State, wish: Wish
        ): Observable<out Effect> {
            val currentLocationFilter = state.locationFilter
            val logoPositionHandled = state.logoPositionHandled

            return when (wish) {
                is Wish.BootstrapLocations -> {
                    // The merged BootstrappingDone is emitted at subscription, right after
                    // StartedLoading and before the shops arrive. From that point LoadLocations
                    // wishes are already accepted, even though the first load has not finished.
                    loadShops(currentLocationFilter, 2000, false)
                        .mergeWith(Observable.just(Effect.BootstrappingDone))
                }
                is Wish.LoadLocations -> {
                    if (state.bootstrappingDone) {
                        // For example, before any logo position is reported the delay is 2000 ms;
                        // after SetFirstItemLogoPosition has been reduced it is 0 ms.
                        val delay = if (logoPositionHandled) 0L else 2000L
                        loadShops(currentLocationFilter, delay, false)
                    } else {
                        Observable.empty<Effect>() // Ignored until bootstrapping is done
                    }
                }

                is Wish.SetFirstItemLogoPosition -> {
                    // Only the first logo position is accepted. Later ones are dropped until
                    // ResetLoadedLogoPosition sets logoPositionHandled back to false.
                    if (logoPositionHandled) {
                        Observable.empty<Effect>()
                    } else {
                        val effect = Effect.LoadedLogoPosition(wish.logoPosition)
                        Logger.debug("setLogoPosition logoPosition ${effect.logoPosition}")
                        Observable.just(effect)
                    }
                }

                is Wish.ResetLoadedLogoPosition -> {
                    Observable.just(Effect.ResetLoadedLogoPosition)
                }

                is Wish.ToggleNearby -> {
                    // Turning nearby off also clears the coordinates, so no stale ones stay in the
                    // saved filter.
                    if (currentLocationFilter.hasNearbyFilter) {
                        updateLocationFilterAndRefreshShops(
                            currentLocationFilter.copy(
                                coordinates = null,
                                isNearBy = false
                            ), !logoPositionHandled
                        )
                    } else {
                        // When ACCESS_FINE_LOCATION is not granted, the filter is left unchanged.
                        // The RequestPermissions effect only leads to a RequestPermissions news
                        // item, and nearby stays off until another ToggleNearby arrives with the
                        // permission granted.
                        when (permissionsRequester.checkPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)).granted) {

                            false -> Observable.just(Effect.RequestPermissions)
                            // The effects come in this order: NearbyGeoLocationProcessing(true),
                            // UpdateLocationFilter, StartedLoading, then LoadedLocations or
                            // LoadFailed, and last NearbyGeoLocationProcessing(false). If the
                            // location stream fails, the error is replaced by
                            // NearbyGeoLocationProcessing(false) and the filter stays as it was.
                            true -> {
                                // The filter is built from the state captured when the wish
                                // arrived and the first location emitted (a later one would turn
                                // nearby on again after it was turned off).
                                geoLocationProvider
                                    .observeLocation()
                                    .take(1)
                                    .flatMap { latLon ->
                                        updateLocationFilterAndRefreshShops(
                                            state.locationFilter.copy(coordinates = latLon, isNearBy = true),
                                            !state.logoPositionHandled
                                        )
                                    }
                                    .concatWith(Observable.just(Effect.NearbyGeoLocationProcessing(false)))
                                    .onErrorReturn { Effect.NearbyGeoLocationProcessing(false) }
                                    .startWith(Effect.NearbyGeoLocationProcessing(true))
                            }
                        }
                    }
                }

                is Wish.SetLocationFilter -> {
                    // This only replaces the filter in State. It neither reloads shops nor saves
                    // the filter.
                    Observable.just(Effect.UpdateLocationFilter(wish.locationFilter))
                }

                is Wish.ToggleSearch -> {
                    // An active search is cleared and the shops are reloaded. Otherwise OpenSearch
                    // only produces news and leaves state unchanged.
                    if (currentLocationFilter.search != null) {
                        updateLocationFilterAndRefreshShops(
                            currentLocationFilter.copy(search = null),
                            !logoPositionHandled
                        )
                    } else {
                        Observable.just(Effect.OpenSearch)
                    }
                }

                is Wish.RefreshLocationFilterAndLocations -> {
                    val updateLocationFilterEffect =
                        Effect.UpdateLocationFilter(wish.locationFilter)
                        // LoadedLocations reuses the current stateMessage, so the message from the
                        // previous load stays even if the new list is empty.
                        Observable.just(
                            updateLocationFilterEffect,
                            Effect.LoadedLocations(
                                wish.locations,
                                state.stateMessage,
                            )
                        )
                }
            }
        }

        /**
         * The shops come from getHomeLocations, with a null shops list treated as empty. An empty
         * list gets the "no business location" message, and a non-empty one clears the message.
         */
        private fun loadShops(
            locationFilter: LocationFilter,
            delayInMs: Long,
            showLoading: Boolean,
        ): Observable<Effect> {
            return locationsRepository
                .getHomeLocations(locationFilter).map { it.shops.orEmpty() }.toObservable()
                .subscribeOn(Schedulers.io())
                .map<Effect> { locations ->
                    Effect.LoadedLocations(
                        locations,
                        if (locations.isNotEmpty())
                            Text.PlainText("")
                        else
                            Text.PlainText("It seems there's no business location.")
                    )
                }
                .onErrorResumeNext { throwable: Throwable ->
                    Observable.just(Effect.LoadFailed(throwable))
                }
                .delay(delayInMs, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.StartedLoading)
        }

        /**
         * Passing showLoading as true (used while the logo position is not yet handled) gives a
         * 2000 ms delay, and false gives none. The emitted order is UpdateLocationFilter,
         * StartedLoading, then the load result.
         */
        private fun updateLocationFilterAndRefreshShops(
            newLocationFilter: LocationFilter,
            showLoading: Boolean
        ): Observable<Effect> {
            return loadShops(
                newLocationFilter,
                delayInMs = if (showLoading) 2000L else 0L,
                showLoading = !showLoading
            )
            .startWith(
                Effect.UpdateLocationFilter(newLocationFilter).also {
                    // Persists the new filter right away, on the io thread
                    Single
                        .fromCallable {
                            // The save starts when the startWith value is built. runBlocking
                            // holds the io thread until the save returns.
                            runBlocking {
                                // A failed save is only logged. The filter in State still changes,
                                // so the saved filter and State can differ.
                                shopsRepository.save(newLocationFilter)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { Logger.error("Error saving location filter", it) })
                }
            )
        }

    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Each branch copies only the fields it owns, and every other field keeps its current
         * value.
         */
        override fun invoke(state: State, effect: Effect) =
            when (effect) {
                is Effect.LoadedLocations -> {
                    state.copy(
                        stateMessage = effect.message,
                        locations = effect.locations,
                        processing = false
                    )
                }
                is Effect.StartedLoading -> state.copy(
                    processing = true
                )
                is Effect.LoadedLogoPosition -> {
                    state.copy(
                        logoPositionHandled = true
                    )
                }

                is Effect.ResetLoadedLogoPosition -> {
                    state.copy(
                        logoPositionHandled = false
                    )
                }

                is Effect.LoadFailed -> {
                    // A failed load keeps the previous locations and stateMessage and only clears
                    // processing.
                    Logger.error("Error loading locations", effect.throwable)
                    state.copy(
                        processing = false
                    )
                }

                is Effect.RequestPermissions -> {
                    // RequestPermissions, and OpenSearch below, leave state unchanged. They are
                    // handled here only so that NewsPublisherImpl can turn them into news.
                    state
                }

                is Effect.NearbyGeoLocationProcessing -> {
                    state.copy(nearByLocationProcessing = effect.processing)
                }

                is Effect.UpdateLocationFilter -> {
                    state.copy(locationFilter = effect.locationFilter)
                }

                is Effect.OpenSearch -> state

                is Effect.BootstrappingDone -> {
                    // Setting bootstrappingDone lets LoadLocations wishes start loads. Nothing in
                    // this reducer sets it back to false.
                    state.copy(bootstrappingDone = true)
                }
            }

    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(
            wish: Wish, effect: Effect, state: State
        ): News? {
            // LoadedLocations news carries no payload, so listeners read the shops from State.
            // Every other effect returns null and publishes nothing.
            return when (effect) {
                is Effect.RequestPermissions -> News.RequestPermissions
                is Effect.LoadedLocations -> News.LoadedLocations
                is Effect.LoadedLogoPosition -> News.LoadedLogoPosition(effect.logoPosition)
                is Effect.LoadFailed -> News.ErrorOccurred(effect.throwable)
                is Effect.OpenSearch -> News.OpenSearch
                else -> null
            }
        }
    }

}
