/*
 * Runs the picture-choosing screen as an MVICore feature. On start the bootstrapper asks for the
 * local images, and ActorImpl turns each wish into a stream of effects. ReducerImpl folds those
 * effects into State, and NewsPublisherImpl turns the confirm and close effects into news for
 * listeners outside. A selection can only be confirmed when State already holds a picture, because
 * the actor checks this before it emits the confirm effect.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.feature

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.badoo.mvicore.feature.ActorReducerFeature
import kotlin.Function2
import kotlin.Function0
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import timber.log.Timber
import kotlin.Function3

class ChoosePictureFeature @Inject constructor(
    galleryRepository: GalleryRepository
) : ActorReducerFeature<ChoosePictureFeature.Wish, ChoosePictureFeature.Effect, ChoosePictureFeature.State, ChoosePictureFeature.News>(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(galleryRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * isLoading becomes true only on confirmation. Only an Error effect resets it, so after a
     * confirmation it stays true.
     */
    data class State(
        val selectedPicture: GalleryRepository.Image? = null,
        val pictures: List<GalleryRepository.Image> = emptyList(),
        val isLoading: Boolean = false
    )

    sealed class Wish {
        object LoadInitialImages : Wish()
        data class SelectImage(val image: GalleryRepository.Image) : Wish()
        object ConfirmSelection : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class ImagesLoaded(val images: List<GalleryRepository.Image>) : Effect()
        data class Select(val image: GalleryRepository.Image) : Effect()
        data class Error(val throwable: Throwable) : Effect()
        data class SetLoading(val isLoading: Boolean) : Effect()
        object ConfirmSelection : Effect()
        object Close : Effect()
    }

    sealed class News {
        data class SelectionConfirmed(val selectedPicture: GalleryRepository.Image) : News()
        object Close : News()
    }

    /**
     * Emits one LoadInitialImages wish as the feature starts, so images load without any caller
     * having to ask for them.
     */
    class BootStrapperImpl : Function0<Observable<Wish>> {
        override fun invoke(): Observable<Wish> {
            return Observable.just(Wish.LoadInitialImages)
        }
    }

    class ActorImpl(
        private val galleryRepository: GalleryRepository
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // Only image loading runs off the main thread. The other wishes map straight to one or
            // two effects that are emitted right away.
            return when (wish) {
                is Wish.LoadInitialImages -> {
                    // Loads the first local images off the main thread
                    Single.fromCallable { galleryRepository.loadLocalImages(100) }.map<Effect>(
                        { images -> Effect.ImagesLoaded(images) }
                    )
                        .onErrorReturn { throwable -> Effect.Error(throwable) }
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.SelectImage -> Observable.just(Effect.Select(wish.image))
                is Wish.ConfirmSelection -> {
                    // This check protects the !! in NewsPublisherImpl. ConfirmSelection is emitted
                    // only when a picture is held, and the reducer leaves State unchanged for it,
                    // so the publisher always finds a non-null picture.
                    if (state.selectedPicture != null) {
                        // SetLoading(true) goes out first, so the loading flag is on before the
                        // ConfirmSelection news.
                        Observable.just<Effect>(Effect.ConfirmSelection).startWith(Effect.SetLoading(true))
                    } else {
                        // An Error here produces no news. The reducer only logs it and sets
                        // isLoading to false.
                        Observable.just(Effect.Error(IllegalStateException("No images selected")))
                    }
                }
                is Wish.Close -> Observable.just(Effect.Close)
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.ImagesLoaded -> {
                    // The first image is preselected. Loading [a, b] selects a, while an empty
                    // list selects null, so a later ConfirmSelection yields an Error.
                    state.copy(
                        selectedPicture = effect.images.firstOrNull(),
                        pictures = effect.images
                    )
                }
                is Effect.Select -> {
                    // The image is not checked against pictures, so any image passed in the wish
                    // becomes the selection.
                    state.copy(selectedPicture = effect.image)
                }
                is Effect.Error -> {
                    // Both a failed load and a confirmation without a selection end up here.
                    Timber.e(effect.throwable)
                    state.copy(isLoading = false) // Hide loading on error
                }
                is Effect.SetLoading -> {
                    state.copy(isLoading = effect.isLoading)
                }
                is Effect.ConfirmSelection -> state
                is Effect.Close -> state
            }
        }
    }

    /**
     * This receives the State after the reducer has handled the effect. Effects other than
     * ConfirmSelection and Close publish nothing.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.ConfirmSelection -> News.SelectionConfirmed(selectedPicture = state.selectedPicture!!)
                is Effect.Close -> News.Close
                else -> null
            }
        }
    }
}
