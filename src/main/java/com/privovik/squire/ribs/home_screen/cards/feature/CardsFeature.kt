/*
 * Keeps a customer's payment-card list for the home screen as an MVICore feature. Each Wish goes
 * to ActorImpl, which runs a coroutine Flow against CustomersRepository and turns the results into
 * Effects. ReducerImpl folds each Effect into State, and NewsPublisherImpl turns Close and Error
 * effects into one-off News. The bootstrapper sends LoadCards once at start, so cards load as soon
 * as the feature is built. The reducer never changes the customer id read at construction, so
 * every repository call uses that id, and the loading flag keeps a select or delete from starting
 * while another request is running.
 */
package com.privovik.squire.ribs.home_screen.cards.feature

import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.transformLce
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.features.customers.CustomersRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asObservable
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature
import com.privovik.common.logging.Logger as Logger3

class CardsFeature @Inject constructor(
    customersRepository: CustomersRepository,
    currentCustomerV3Repository: CurrentCustomerV3Repository,
) : ActorReducerFeature<CardsFeature.Wish, CardsFeature.Effect, CardsFeature.State, CardsFeature.News>(
    initialState = State(currentCustomerV3Repository.currentCustomer()?.id),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(customersRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {
    /**
     * selected is set only by CardSelected and is never cleared, so it keeps the last default card
     * seen even after that card is deleted.
     */
    data class State(
        val customerId: String? = null,
        val cards: List<PaymentCard> = emptyList(),
        val selected: PaymentCard? = null,
        val loading: Boolean = false
    )

    sealed class Wish {
        object LoadCards : Wish()
        data class SelectDefaultCard(val card: PaymentCard) : Wish()
        data class DeleteCard(val card: PaymentCard) : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        data class CardsLoaded(val cards: List<PaymentCard>) : Effect()
        data class CardSelected(val card: PaymentCard) : Effect()
        data class CardDeleted(val card: PaymentCard) : Effect()
        data class Error(val t: Throwable) : Effect()
        object Close : Effect()
        object Loading : Effect()
    }

    sealed class News {
        object Close : News()
        data class Error(val throwable: Throwable) : News()
    }

    /**
     * Emits a single LoadCards at startup, which goes through the same actor path as a LoadCards
     * wish sent later.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.just(Wish.LoadCards)
        }
    }

    class ActorImpl(
        private val customersRepository: CustomersRepository,
    ) : (State, Wish) -> Observable<Effect> {
        /**
         * Each repository branch turns its Flow into an Observable that runs on the IO dispatcher
         * and delivers on the main thread, so reducer and news publisher see effects on the main
         * thread.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.LoadCards -> {
                    // forceRefresh is true here, so this takes the streaming getPaymentCards path,
                    // and LoadCards is not guarded by the loading flag.
                    loadCardsFlow(state.customerId, true)
                        .asObservable(Dispatchers.IO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.SelectDefaultCard -> {
                    // The check reads the state when the wish arrives: a select sent while a
                    // delete is running finds loading true and is dropped with only a log line.
                    if (state.loading) {
                        Logger3.debug("Already loading, can't execute this")
                        Observable.empty()
                    } else {
                        makeCardDefaultFlow(state.customerId, wish.card)
                            .asObservable(Dispatchers.IO)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }
                is Wish.DeleteCard -> {
                    if (state.loading) {
                        Logger3.debug("Already loading, can't execute this")
                        Observable.empty()
                    } else {
                        deleteCardFlow(state.customerId, wish.card)
                            .asObservable(Dispatchers.IO)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }

                is Wish.Close -> {
                    Observable.just(Effect.Close)
                }
            }
        }

        /**
         * With forceRefresh false the flow does one fetch and ends. With true it collects
         * getPaymentCards, which can give several results, each emitting CardsLoaded and possibly
         * CardSelected.
         */
        private fun loadCardsFlow(customerId: String?, forceRefresh: Boolean): Flow<Effect> {
            return flow {
                if (customerId == null) {
                    Logger3.error("Customer id is null, can't delete card")
                    // The Error is emitted before Loading, so loading never turns true.
                    emit(Effect.Error(IllegalStateException("Customer info not found")))
                    return@flow
                }
                emit(Effect.Loading)
                if (!forceRefresh) {
                    // This one-shot path is the one deleteCardFlow and makeCardDefaultFlow use to
                    // reload after they change a card.
                    when (val t = customersRepository.fetchPaymentCards(customerId)) {
                        is Try.Success -> {
                            emit(Effect.CardsLoaded(t.value))
                            // Only the first card with isDefault set is selected. If none has it,
                            // no CardSelected is emitted and selected keeps its old value.
                            t.value.firstOrNull { it.isDefault }?.let {
                                emit(Effect.CardSelected(it))
                            }
                        }
                        is Try.Failure -> {
                            emit(Effect.Error(t.error))
                        }
                    }
                } else {
                    // Each result of the cards stream becomes a batch of effects
                    customersRepository.getPaymentCards(customerId)
                        .transformLce(
                            onContent = { cards ->
                                val messages = mutableListOf<Effect>(
                                    Effect.CardsLoaded(cards)
                                )
                                cards.firstOrNull { it.isDefault }?.let {
                                    messages.add(Effect.CardSelected(it))
                                }
                                messages
                            },
                            onError = { error ->
                                listOf<Effect>(Effect.Error(error))
                            }
                        ).collect { effects ->
                            effects.forEach { effect -> emit(effect) }
                        }
                }
            }
        }

        /**
         * Emits Loading, then the reload's effects, then either CardDeleted or Error, so loading
         * turns true twice and is cleared by the reload's CardsLoaded.
         */
        private fun deleteCardFlow(customerId: String?, card: PaymentCard): Flow<Effect> {
            return flow {
                if (customerId == null) {
                    Logger3.error("Customer id is null, can't delete card")
                    // Unlike the other two flows, a null id here emits nothing, so state does not
                    // change and no News is sent.
                    return@flow
                }
                emit(Effect.Loading)
                when (val t = customersRepository.deletePaymentCard(customerId, card.id)) {
                    is Try.Success -> {
                        loadCardsFlow(customerId, false).collect {
                            emit(it)
                        }
                        // CardDeleted comes after the reloaded list, so it removes the card from
                        // that fresh list. If the reload no longer contains the card, the
                        // subtraction changes nothing.
                        emit(Effect.CardDeleted(card))
                    }
                    is Try.Failure -> {
                        // On failure the list is read once through fetchPaymentCards, and Error is
                        // emitted after that collect returns.
                        loadCardsFlow(customerId, false).collect {
                            emit(it)
                        }
                        emit(Effect.Error(t.error))
                    }
                }
            }
        }

        /**
         * On success the whole list is fetched again instead of being edited locally, so the new
         * default reaches State through CardSelected from the isDefault flag.
         */
        private fun makeCardDefaultFlow(customerId: String?, card: PaymentCard): Flow<Effect> {
            return flow {
                if (customerId == null) {
                    Logger3.error("Customer id is null, can't delete card")
                    emit(Effect.Error(IllegalStateException("Customer info not found")))
                    return@flow
                }
                emit(Effect.Loading)
                when (val t = customersRepository.makeCardDefault(customerId, card)) {
                    is Try.Success -> {
                        loadCardsFlow(customerId, false).collect {
                            emit(it)
                        }
                    }
                    is Try.Failure -> {
                        // No reload on failure: Error alone clears loading and keeps the cards
                        // already shown.
                        emit(Effect.Error(t.error))
                    }
                }
            }
        }
    }

    /**
     * Only CardsLoaded and Error reset loading. CardSelected and CardDeleted leave it as it is.
     */
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.CardSelected -> {
                    state.copy(selected = effect.card)
                }
                is Effect.CardsLoaded -> {
                    state.copy(cards = effect.cards, loading = false)
                }
                is Effect.CardDeleted -> {
                    // List minus with a single element removes only its first equal occurrence and
                    // returns a new list.
                    state.copy(cards = state.cards - effect.card)
                }
                is Effect.Error -> {
                    // Cards and selection stay as they were, so the screen keeps its last good
                    // data after a failure.
                    state.copy(loading = false)
                }
                is Effect.Close -> {
                    state
                }
                is Effect.Loading -> {
                    state.copy(loading = true)
                }
            }
        }
    }

    /**
     * Only Close and Error produce News. Every other effect returns null, so nothing is published
     * for it.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.CardsLoaded -> {
                    null
                }
                is Effect.Close -> {
                    News.Close
                }
                is Effect.CardDeleted -> {
                    null
                }
                is Effect.Error -> {
                    // Every Error effect is logged here, whichever flow it came from.
                    Logger3.error(effect.t)
                    News.Error(effect.t)
                }
                is Effect.Loading -> {
                    null
                }
                is Effect.CardSelected -> {
                    null
                }
            }
        }
    }
}
