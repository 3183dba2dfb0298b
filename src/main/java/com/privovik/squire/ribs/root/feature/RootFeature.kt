/*
 * Holds root screen state as an MVICore feature. Each wish goes to ActorImpl, which turns it into
 * effects, in most cases by wrapping the wish in Execute. ReducerImpl applies each effect to
 * State, and NewsPublisherImpl emits news only for the splash-removed effect. The bootstrapper
 * emits nothing, so state changes only when a wish arrives from outside. Handling the splash wish
 * also starts map setup when that is enabled and updates the survey helper's session.
 */
package com.privovik.squire.ribs.root.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.common.Point
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.ribs.root.feature.RootFeature.State.ProcessingState
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapViewInitializer
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RootFeature(
    mapViewInitializer: MapViewInitializer,
    npsSurveyHelper: NpsSurveyHelper,
    configProvider: ConfigProvider,
) : ActorReducerFeature<RootFeature.Wish, RootFeature.Effect, RootFeature.State, RootFeature.News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(
        mapViewInitializer = mapViewInitializer,
        npsSurveyHelper = npsSurveyHelper,
        configProvider = configProvider,
    ),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // region models
    data class State(
        val processingState: ProcessingState = ProcessingState.Idle,
        val processed: Boolean = false,
        val fs3BookingIsShowing: Boolean = false,
        val ribViewVisible: Boolean = true,
    ) {
        /**
         * Starts as Idle. The reducer sets Processing on StartOver, Failed on LoadFailed, and
         * Empty on Loaded or LoadedWithLocation; no branch here sets Idle again.
         */
        sealed class ProcessingState {
            object Idle : ProcessingState()
            object Processing : ProcessingState()
            data class Failed(val throwable: Throwable?) : ProcessingState()
            data class Empty(
                val firstItemLogoPosition: Point?
            ) : ProcessingState()
        }
    }

    sealed class Wish {
        object Loaded : Wish()
        data class LoadedWithLocation(
            val firstItemLogoPosition: Point?
        ) : Wish()

        data class LoadFailed(val throwable: Throwable?) : Wish()
        object StartOver : Wish()
        object SplashScreenRemoved : Wish()
        data class Fs3BookingFlowVisibilityChanged(val bookingFlowVisible: Boolean) : Wish()
        /**
         * Carries no value, because the reducer works out visibility from fs3BookingIsShowing at
         * the moment it reduces this wish.
         */
        object ChangeRibsVisibility : Wish()
    }

    sealed class Effect {
        /**
         * Wraps a wish so the reducer can branch on it; every state change except splash removal
         * passes through this effect.
         */
        data class Execute(val wish: Wish) : Effect()
        object SplashScreenRemoved : Effect()
    }

    sealed class News {
        object SplashScreenRemoved : News()
    }
    // endregion

    // BootStrapper
    internal class BootStrapperImpl : () -> Observable<Wish> {
        /**
         * Emits no wishes at startup.
         */
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    // Actor
    internal class ActorImpl(
        private val mapViewInitializer: MapViewInitializer,
        private val npsSurveyHelper: NpsSurveyHelper,
        private val configProvider: ConfigProvider,
    ) : (State, Wish) -> Observable<Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> =
            when (wish) {

                is Wish.SplashScreenRemoved -> {
                    // Map setup runs synchronously inside invoke, before the effect is emitted,
                    // and only when the mapSearch flag is on.
                    if (FeatureConfig.mapSearch.isEnabled(configProvider)) {
                        mapViewInitializer.initializeMap()
                    }
                    // Inform NpsSurveyHelper that the splash screen has been removed:
                    npsSurveyHelper.handleSessionState(
                        with(npsSurveyHelper.sessionState) {
                            // copy keeps every other session field and sets only
                            // splashScreenRemoved to true.
                            copy(splashScreenRemoved = true)
                        }
                    )
                    // Not wrapped in Execute, so the reducer's SplashScreenRemoved branch handles
                    // it and the news publisher turns it into news.
                    Observable.just(Effect.SplashScreenRemoved)
                }

                is Wish.Fs3BookingFlowVisibilityChanged -> {
                    (
                        when (wish.bookingFlowVisible) {
                            // startWith emits Execute(wish) first, which sets fs3BookingIsShowing
                            // = true right away; ChangeRibsVisibility follows 500 ms later and
                            // sets ribViewVisible = false. delay runs on RxJava's computation
                            // scheduler, so observeOn brings the effect back to the main thread.
                            true ->
                                Observable.just<Effect>(Effect.Execute(Wish.ChangeRibsVisibility))
                                    .delay(500L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())

                            // When the flow is hidden, both effects are emitted at once:
                            // fs3BookingIsShowing = false, then ribViewVisible = true. If the flow
                            // closes within 500 ms of opening, the delayed effect from the opening
                            // reads false and also leaves the view visible.
                            false ->
                                Observable.just<Effect>(Effect.Execute(Wish.ChangeRibsVisibility))
                        }
                    ).startWith(Effect.Execute(wish))
                }

                else -> Observable.just(Effect.Execute(wish))
            }
    }

    // News Publisher
    class NewsPublisherImpl : (RootFeature.Wish, RootFeature.Effect, RootFeature.State) -> RootFeature.News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            // Execute effects give null, so only SplashScreenRemoved produces news.
            return when (effect) {
                is Effect.SplashScreenRemoved -> News.SplashScreenRemoved
                else -> null
            }
        }
    }

    // Reducer (Effect, State) -> State
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Execute -> when (effect.wish) {
                    // Loaded and LoadedWithLocation both lead to Empty; Loaded always has a null
                    // position.
                    Wish.Loaded -> {
                        state.copy(processingState = ProcessingState.Empty(firstItemLogoPosition = null))
                    }
                    is Wish.LoadedWithLocation -> {
                        state.copy(
                            processingState = ProcessingState.Empty(
                                firstItemLogoPosition = effect.wish.firstItemLogoPosition
                            )
                        )
                    }
                    is Wish.LoadFailed -> {
                        // The throwable may be null and is stored as it is.
                        state.copy(processingState = ProcessingState.Failed(effect.wish.throwable))
                    }
                    Wish.StartOver -> {
                        // Clears processed along with setting Processing.
                        state.copy(
                            processingState = ProcessingState.Processing,
                            processed = false
                        )
                    }
                    is Wish.Fs3BookingFlowVisibilityChanged -> {
                        state.copy(fs3BookingIsShowing = effect.wish.bookingFlowVisible)
                    }
                    Wish.ChangeRibsVisibility -> {
                        // Sets the inverse of the current flag, so fs3BookingIsShowing = true
                        // gives ribViewVisible = false.
                        state.copy(ribViewVisible = !state.fs3BookingIsShowing)
                    }
                    else -> state
                }

                // Resets both fields whatever they were before, so fs3BookingIsShowing true with
                // ribViewVisible false becomes false and true.
                Effect.SplashScreenRemoved -> {
                    state.copy(
                        fs3BookingIsShowing = false,
                        ribViewVisible = true,
                    )
                }
            }
        }
    }
}
