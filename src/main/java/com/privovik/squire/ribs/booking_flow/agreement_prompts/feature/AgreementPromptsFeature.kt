/*
 * Runs the agreement prompts flow as an MVICore feature. A wish goes to the actor, which emits
 * effects; the reducer applies each effect to the state, and the news publisher turns completion
 * effects into one-time news. State holds the ordered prompts and the one now shown. Agree accepts
 * that prompt and moves on to the next unaccepted one, while Close leaves state unchanged and only
 * emits news.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.feature

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import toothpick.InjectConstructor
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The prompts list must not be empty, since first() throws on an empty list. The initial active
 * prompt is the first one even if it is already accepted.
 */
@InjectConstructor
class AgreementPromptsFeature(
    prompts: List<AgreementPrompt>
) : ActorReducerFeature<AgreementPromptsFeature.Wish, AgreementPromptsFeature.Effect, AgreementPromptsFeature.State, AgreementPromptsFeature.News>(
    State(
        prompts = prompts,
        activePrompt = prompts.first()
    ),
    BootStrapperImpl(),
    ActorImpl(),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    sealed class Wish {
        /**
         * Current active prompt is agreed
         */
        object Agree : Wish()

        /**
         * Flow is closed
         */
        object Close : Wish()
    }

    data class State(
        /**
         * Ordered list of prompts
         */
        val prompts: List<AgreementPrompt>,
        /**
         * Currently active prompt. Will be dismissed on acceptance.
         */
        val activePrompt: AgreementPrompt
    )

    sealed class Effect {
        /**
         * All prompts were accepted. Indicates flow completion.
         */
        object EverythingAccepted : Effect()

        /**
         * Indicated new acceptance. State update is required
         */
        data class Accepted(val prompt: AgreementPrompt) : Effect()

        /**
         * Indicates completion of the flow. No agreements or no further action is required
         */
        object Close : Effect()
    }

    sealed class News {
        /**
         * All prompts were accepted
         */
        object EverythingAccepted : News()

        /**
         * Closes current prompts flow.
         */
        object Close : News()
    }

    /**
     * Emits no wishes at start, so state changes only through Agree and Close wishes.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<Wish> = Observable.empty()
    }

    class ActorImpl : (State, Wish) -> Observable<out Effect> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Close -> Observable.just(Effect.Close)
            is Wish.Agree -> with(state) {
                val nonAccepted = prompts.filter { !it.isAccepted }
                // An Agree on an active prompt that is already accepted emits nothing. With
                // several unaccepted prompts it emits one Accepted. With one left it emits
                // Accepted at once, then EverythingAccepted one second later on the Android main
                // thread.
                when (activePrompt) {
                    !in nonAccepted -> Observable.empty()
                    else -> when (nonAccepted.size) {
                        // The last remaining prompt is accepted through a one second timer.
                        1 -> Observable.timer(1, TimeUnit.SECONDS).map<Effect> { Effect.EverythingAccepted }
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWith(Effect.Accepted(activePrompt))
                        else -> Observable.just(Effect.Accepted(activePrompt))
                    }
                }
            }
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.EverythingAccepted,
            is Effect.Close -> state
            is Effect.Accepted -> with(state) {
                // Matches by reference identity, so only the exact instance carried in the effect
                // is replaced by its accept() result.
                val activePrompt = prompts.map {
                    if (effect.prompt === it) {
                        it.accept()
                    } else it
                }
                // The next active prompt is the first unaccepted one, and once all are accepted it
                // falls back to the last prompt. For example, accepting A in [A, B, C] makes B
                // active.
                State(
                    prompts = activePrompt,
                    activePrompt = activePrompt.find { !it.isAccepted } ?: activePrompt.last()
                )
            }
        }
    }

    /**
     * Accepted only updates state and publishes nothing.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.EverythingAccepted -> News.EverythingAccepted
            is Effect.Close -> News.Close
            else -> null
        }
    }
}
