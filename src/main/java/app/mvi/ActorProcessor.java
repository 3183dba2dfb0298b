/*
 * Runs an actor for each (state, action) pair: accept unpacks a Pair, process invokes the actor
 * for an Observable, taps each emission with an ActionCallback, subscribes, and keeps the
 * subscription in the shared CompositeDisposable.
 */
package app.mvi;

import kotlin.Pair;
import callbacks.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function2;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import com.badoo.mvicore.extension.SameThreadVerifier;

public final class ActorProcessor implements Consumer
{
	public final SameThreadVerifier threadVerifier;
	public final CompositeDisposable  disposables;
	public final Function2   actor;
	public final Consumer   reducerWrapper;
	public final BehaviorSubject   stateSubject;

	///////////////////////////////
	public ActorProcessor(
			  final SameThreadVerifier threadVerifier,
			  final CompositeDisposable disposables,
			  final Function2 actor,
			  final BehaviorSubject stateSubject,
			  final Consumer reducerWrapper)
	{
		super();
		Intrinsics.checkNotNullParameter(threadVerifier, "threadVerifier");
		Intrinsics.checkNotNullParameter(disposables, "disposables");
		Intrinsics.checkNotNullParameter(actor, "actor");
		Intrinsics.checkNotNullParameter(stateSubject, "stateSubject");
		Intrinsics.checkNotNullParameter(reducerWrapper, "reducerWrapper");

		this.threadVerifier = threadVerifier;
		this.disposables = disposables;
		this.actor = actor;
		this.stateSubject = stateSubject;
		this.reducerWrapper = reducerWrapper;
	}

	/////////////////////////////////////////////////
	public final void process(final Object state, final Object action)
	{
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(action, "action");

		// Once disposed, new actions are ignored; a subscription added to a disposed
		// CompositeDisposable would be disposed at once anyway.
		if (disposables.isDisposed()) return;

		// The actor must return an Observable, or this cast throws ClassCastException.
		final Observable source = (Observable) actor.invoke(state, action);

		// Tracking the subscription lets disposing the composite cancel running actor streams; the
		// argument-less subscribe leaves emitted values to the doOnNext tap.
		disposables.add(source.doOnNext(
				  new ActionCallback(this, action, 1)
		).subscribe(
		));
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o)
	{
		final Pair binding = (Pair) o;
		Intrinsics.checkNotNullParameter(binding, "t");
		// The Pair's first element is the state and the second the action.
		process(binding.getFirst(), binding.getSecond());
	}
}
