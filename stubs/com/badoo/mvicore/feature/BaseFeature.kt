// Stand-in for MVICore (com.badoo.mvicore:mvicore), not served: the feature that runs wishes through actor and reducer.
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.element.WishToAction
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A wish becomes an action; the actor turns the action into effects; each effect is reduced into
 * the new state, then offered to the post-processor (which may give a new action) and the news
 * publisher. The bootstrapper's actions run first. State starts at [initialState] and is replayed
 * to each new subscriber.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: WishToAction<Wish, Action>,
    private val actor: Actor<State, Action, Effect>,
    private val reducer: Reducer<State, Effect>,
    private val postProcessor: PostProcessor<Action, Effect, State>? = null,
    private val newsPublisher: NewsPublisher<Action, Effect, State, News>? = null
) : Feature<Wish, State, News> {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    override val state: State
        get() = stateSubject.value!!

    override val news: ObservableSource<News> = newsSubject

    init {
        bootstrapper?.let { bootstrap ->
            disposables.add(bootstrap().subscribe(::execute))
        }
    }

    override fun accept(wish: Wish) {
        execute(wishToAction(wish))
    }

    private fun execute(action: Action) {
        if (isDisposed) return
        disposables.add(actor(state, action).subscribe { effect -> onEffect(action, effect) })
    }

    private fun onEffect(action: Action, effect: Effect) {
        if (isDisposed) return
        val newState = reducer(state, effect)
        stateSubject.onNext(newState)
        postProcessor?.invoke(action, effect, newState)?.let(::execute)
        newsPublisher?.invoke(action, effect, newState)?.let(newsSubject::onNext)
    }

    override fun subscribe(observer: Observer<in State>) {
        stateSubject.subscribe(observer)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}

/** A feature whose wishes are its actions. */
open class ActorReducerFeature<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Wish>? = null,
    actor: Actor<State, Wish, Effect>,
    reducer: Reducer<State, Effect>,
    newsPublisher: NewsPublisher<Wish, Effect, State, News>? = null
) : BaseFeature<Wish, Wish, Effect, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
)

/** A feature with no actor: each wish is reduced straight into the state. */
open class ReducerFeature<Wish : Any, State : Any, News : Any>(
    initialState: State,
    reducer: Reducer<State, Wish>,
    bootstrapper: Bootstrapper<Wish>? = null,
    newsPublisher: ((Wish, State) -> News?)? = null
) : BaseFeature<Wish, Wish, Wish, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { it },
    actor = { _, wish -> io.reactivex.Observable.just(wish) },
    reducer = reducer,
    newsPublisher = newsPublisher?.let { publish -> { _: Wish, effect: Wish, state: State -> publish(effect, state) } }
)
