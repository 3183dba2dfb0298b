/*
 * Adds a payment card through an MVICore feature that turns wishes into effects, reduces the
 * effects into screen state and publishes news to the surrounding flow. For AddCard, the actor
 * first emits Loading and then creates a card token on the IO scheduler. It registers that token
 * with the payments repository, passing the current makeDefault flag, and delivers CardAdded or
 * Error on the main thread. The reducer tracks the loading, error and makeDefault values, and the
 * news publisher forwards only CardAdded and Close. The bootstrapper emits no wishes, so the
 * initial state carries only the injected embedded flag.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.feature

import com.privovik.common.toothpick.InjectableBoolean
import com.privovik.common.trymonad.Try
import com.privovik.squire.data.migration.PaymentCard
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.PaymentsRepository
import com.stripe.android.model.CardParams
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import io.reactivex.android.schedulers.AndroidSchedulers
import toothpick.InjectConstructor
import com.badoo.mvicore.feature.ActorReducerFeature
import kotlin.Function2
import io.reactivex.Observable
import kotlin.Function0
import kotlin.Function3

@InjectConstructor
class AddNewCardFeature(
    @RibAddNewCardParam embedded: InjectableBoolean,
    customerRepository: CustomerRepository,
    paymentsRepository: PaymentsRepository
) :
    ActorReducerFeature<
        AddNewCardFeature.Wish,
        AddNewCardFeature.Effect,
        AddNewCardFeature.State,
        AddNewCardFeature.News
        >(
        State(embedded = embedded.value),
        BootStrapperImpl(),
        ActorImpl(customerRepository, paymentsRepository),
        ReducerImpl(),
        NewsPublisherImpl()
    ) {

    // loading stays true from the Loading effect until a CardAdded or Error effect arrives, and
    // error is cleared each time a new add starts.
    data class State(
        val makeDefault: Boolean = false,
        val embedded: Boolean = false,
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Wish {

        data class AddCard(val cardParams: CardParams?) : Wish()

        data class MakeDefault(val default: Boolean) : Wish()

        object Close : Wish()
    }

    sealed class Effect {

        data class CardAdded(val card: PaymentCard) : Effect()

        data class Error(val t: Throwable) : Effect()

        object Loading : Effect()

        data class MakeDefault(val default: Boolean) : Effect()

        object Close : Effect()
    }

    sealed class News {

        data class CardAdded(val card: PaymentCard) : News()

        object Close : News()

    }

    // Returning an empty stream means the feature does nothing until a wish is sent to it from
    // outside.
    class BootStrapperImpl : Function0<Observable<Wish>> {

        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    class ActorImpl(
        private val customerRepository: CustomerRepository,
        private val paymentsRepository: PaymentsRepository,
    ) : Function2<State, Wish, Observable<out Effect>> {

        override fun invoke(stateObj: State, wishObj: Wish): Observable<out Effect> {
            val wish: Wish = wishObj as Wish
            val state: State = stateObj as com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature.State

            return when (wish) {
                is Wish.Close -> Observable.just(Effect.Close)
                is Wish.MakeDefault -> Observable.just(Effect.MakeDefault(wish.default))
                is Wish.AddCard -> {
                    // A null cardParams produces a single Error effect without calling either
                    // repository, and no Loading effect is emitted first.
                    if (wish.cardParams == null) {
                        Observable.just(Effect.Error(IllegalStateException("Card should not be null")))
                    } else {
                        // Both repository calls run on the IO scheduler, and runBlocking bridges
                        // their suspend functions into blocking callables. Loading is prepended so
                        // the reducer enters the loading state before any result arrives.
                        // onErrorReturn turns a failure in either step into an Error effect, so
                        // the stream completes normally instead of erroring.
                        val token = Observable.fromCallable { addCard(wish) }
                            .subscribeOn(Schedulers.io())
                            .flatMap(
                                { cardToken: String ->
                                    Observable.fromCallable<Effect> {
                                        Effect.CardAdded(
                                            runBlocking {
                                                // makeDefault is read from the state captured when
                                                // this wish was handled. A MakeDefault wish sent
                                                // after the add starts does not change this request.
                                                paymentsRepository.addPayment(cardToken, state.makeDefault)
                                            }
                                        )
                                    }
                                }
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWith(Effect.Loading)

                        (token)
                        .onErrorReturn { throwable ->
                            Effect.Error(throwable)
                        }
                    }

                }
            }
        }

        /**
         * Blocks the calling thread until the token exists. A Try.Failure is thrown as an
         * IllegalStateException, which the actor's onErrorReturn maps to an Error effect. The
         * non-null assertion depends on the null check in the actor.
         */
        fun addCard(wish: Wish.AddCard): String = runBlocking {
            when (val result = paymentsRepository.createCardToken(wish.cardParams!!)) {
                is Try.Success -> result.value
                is Try.Failure -> error("Card token is null")
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {

        override fun invoke(stateObj: State, effectObj: Effect): State {
            var state: State = stateObj as State
            val effect: Effect = effectObj as Effect
            // Close returns the state unchanged because it only matters to the news publisher.
            state = when (effect) {
                is Effect.Loading -> state.copy(loading = true, error = null)
                is Effect.CardAdded -> state.copy(loading = false, error = null)
                is Effect.Error -> state.copy(loading = false, error = effect.t)
                is Effect.MakeDefault -> state.copy(makeDefault = effect.default)
                is Effect.Close -> state
            }
            return state
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {

        override fun invoke(wishObj: Wish, effectObj: Effect, stateObj: State): News? {
            val wish: Wish = wishObj as Wish
            val effect: Effect = effectObj as Effect
            val state: State = stateObj as State
            // Loading, Error and MakeDefault produce no news, so observers see them only through
            // state.
            return when (effect) {
                is Effect.CardAdded -> News.CardAdded(effect.card)
                is Effect.Close -> News.Close
                else -> null
            }
        }
    }
}
