/*
 * Tests two feature wrappers. StoreDispatcher takes (state, action, effect) triples and reduces
 * state plus effect. It publishes the new state, then hands the result to the post-processor,
 * which may emit an action, and to the news consumer. ActorProcessor turns an action into a stream
 * of effects and passes each one, with the state and action, to the reducer consumer until its
 * disposables are disposed.
 */
package app.mvi

import com.badoo.mvicore.extension.SameThreadVerifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureWrappersTest {

    @Test
    fun reducesTheEffectThenFeedsPostProcessorAndNewsTheNewState() {
        // Subjects are observed through TestObservers made before dispatching, so every value
        // emitted later is recorded.
        val states = PublishSubject.create<Any>()
        val actions = PublishSubject.create<Any>()
        val news = PublishSubject.create<Any>()
        val seenStates = states.test()
        val seenActions = actions.test()
        val seenNews = news.test()
        val dispatcher = StoreDispatcher(
            { state: Any?, effect: Any? -> (state as Int) + (effect as Int) },
            states,
            PostProcessorConsumer({ _: Any?, _: Any?, state: Any? -> if ((state as Int) > 5) "again" else null }, actions),
            NewsEffectConsumer({ action: Any?, _: Any?, state: Any? -> "$action->$state" }, news)
        )

        // The reducer adds state and effect: 1 + 2 gives 3 here, and 3 + 4 gives 7 on the next
        // line.
        dispatcher.accept(Triple(1, "add", 2))
        dispatcher.accept(Triple(3, "add", 4))

        seenStates.assertValues(3, 7)
        // Only the state 7 is above 5, so the post-processor emits "again" once and returns null
        // for 3.
        seenActions.assertValues("again")
        // News is built as action->state, which gives "add->3" and then "add->7".
        seenNews.assertValues("add->3", "add->7")
    }

    @Test
    fun actorEffectsReachTheReducerWithTheCurrentStateUntilDisposed() {
        // A BehaviorSubject starting at 10 gives the actor a current state as soon as it
        // subscribes.
        val state = BehaviorSubject.createDefault<Any>(10)
        val disposables = CompositeDisposable()
        val reduced = mutableListOf<Any>()
        val actor = ActorProcessor(
            SameThreadVerifier(javaClass),
            disposables,
            { _: Any?, action: Any? -> Observable.just(action!!, "$action!") },
            state,
            Consumer<Any> { reduced += it }
        )

        // The actor emits "go" and "go!", and both reach the reducer as (10, "go", effect)
        // triples.
        actor.accept(Pair(10, "go"))
        disposables.dispose()
        // This action comes after the disposables are disposed, so nothing from it reaches the
        // reduced list.
        actor.accept(Pair(10, "late"))

        assertEquals(listOf(Triple(10, "go", "go"), Triple(10, "go", "go!")), reduced)
    }
}
