/*
 * Runs a two-step edit container as an MVICore actor-reducer feature. Each wish goes to ActorImpl,
 * which turns it into zero or more effects. ReducerImpl folds each effect into State, and
 * NewsPublisherImpl then derives one-off News from that effect and the reduced state. The texts
 * list holds the first-step and second-step texts in that order, and the empty bootstrapper means
 * nothing happens until a wish arrives.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature

import com.privovik.resources.Text
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable

class EditProfileContainerFeature(
    firstStepText: Text,
    secondStepText: Text
) : ActorReducerFeature<EditProfileContainerFeature.Wish, EditProfileContainerFeature.Effect, EditProfileContainerFeature.State, EditProfileContainerFeature.News>(
    initialState = State(texts = listOf(firstStepText, secondStepText)),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    sealed class Wish {
        object PerformAction : Wish()
        /**
         * Minimize first reports the action for the current step, then drops back to step 1.
         */
        object Minimize : Wish()
        /**
         * Close maps to no effect, so it changes neither the state nor the news.
         */
        object Close : Wish()

        data class UpdateKeyboardState(val isVisible: Boolean) : Wish()
        data class UpdateSaveButtonEnabledState(val enabled: Boolean) : Wish()
    }

    sealed class Effect {
        object MoveToNextStep : Effect()
        object PerformAction : Effect()
        object HideSecondStep : Effect()

        data class UpdateKeyboardState(val isVisible: Boolean) : Effect()
        data class UpdateSaveButtonEnabledState(val enabled: Boolean) : Effect()
    }

    /**
     * The reducer only ever sets currentStep to 1 or 2.
     */
    data class State(
        val currentStep: Int = 1,
        val texts: List<Text>,
        val isKeyboardVisible: Boolean = false,
        val saveButtonEnabled: Boolean = false
    )

    sealed class News {
        data class PerformAction(val step: Int) : News()
        data class ActivateFirstStep(val activate: Boolean) : News()
        object Close : News()
    }

    class ActorImpl : (State, Wish) -> Observable<Effect> {
        /**
         * Example: on step 1, PerformAction emits PerformAction, giving News.PerformAction(1),
         * then MoveToNextStep, which sets step 2 and gives ActivateFirstStep(false). Swapping the
         * order would report step 2 instead.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> =
            when (wish) {
                is Wish.PerformAction -> {
                    // startWith emits PerformAction ahead of the step change
                    if (state.currentStep < 2) Observable.just(Effect.MoveToNextStep as Effect)
                        .startWith(Effect.PerformAction)
                    else {
                        // Once on step 2, every further PerformAction keeps the step at 2 and
                        // reports step 2.
                        Observable.just(Effect.PerformAction)
                    }
                }
                is Wish.Close -> Observable.empty()
                is Wish.Minimize -> Observable.just(Effect.HideSecondStep as Effect)
                    .startWith(Effect.PerformAction)
                is Wish.UpdateKeyboardState -> Observable.just(
                    Effect.UpdateKeyboardState(
                        isVisible = wish.isVisible
                    )
                )
                is Wish.UpdateSaveButtonEnabledState -> Observable.just(
                    Effect.UpdateSaveButtonEnabledState(
                        enabled = wish.enabled
                    )
                )
            }
    }

    /**
     * PerformAction returns the state unchanged, because it exists only to trigger news.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.MoveToNextStep -> state.copy(currentStep = 2)
                is Effect.PerformAction -> state
                is Effect.HideSecondStep -> state.copy(currentStep = 1)
                is Effect.UpdateKeyboardState -> state.copy(isKeyboardVisible = effect.isVisible)
                is Effect.UpdateSaveButtonEnabledState -> state.copy(saveButtonEnabled = effect.enabled)
            }
    }

    /**
     * This receives the state after the reducer has applied the effect, so PerformAction carries
     * the step at that point. Keyboard and save-button effects publish no news.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.PerformAction -> News.PerformAction(state.currentStep)
                is Effect.MoveToNextStep -> News.ActivateFirstStep(false)
                is Effect.HideSecondStep -> News.ActivateFirstStep(true)
                else -> null
            }
    }

    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

}
