package app.mvi;

import app.lazy.FlowBinding;
import callbacks.ActionCallback;
import checks.NullChecks;
import consumers.ViewRenderer;
import disposables.DisposableSet;
import functions.DayPredicate;
import streams.EventStream;
import subjects.StateSubject;
import threads.ThreadVerifier;

/**
 * Runs the actor for each state and action pair and keeps the resulting subscription in
 * disposables.
 */
public final class ActorProcessor implements ViewRenderer
{
	public final ThreadVerifier threadVerifier;
	public final DisposableSet  disposables;
	public final DayPredicate   actor;
	public final ViewRenderer   reducerWrapper;
	public final StateSubject   stateSubject;

	///////////////////////////////
	public ActorProcessor(
			  final ThreadVerifier threadVerifier,
			  final DisposableSet disposables,
			  final DayPredicate actor,
			  final StateSubject stateSubject,
			  final ViewRenderer reducerWrapper)
	{
		super();
		NullChecks.checkParameter(threadVerifier, "threadVerifier");
		NullChecks.checkParameter(disposables, "disposables");
		NullChecks.checkParameter(actor, "actor");
		NullChecks.checkParameter(stateSubject, "stateSubject");
		NullChecks.checkParameter(reducerWrapper, "reducerWrapper");

		this.threadVerifier = threadVerifier;
		this.disposables = disposables;
		this.actor = actor;
		this.stateSubject = stateSubject;
		this.reducerWrapper = reducerWrapper;
	}

	/////////////////////////////////////////////////
	public final void process(final Object state, final Object action)
	{
		NullChecks.checkParameter(state, "state");
		NullChecks.checkParameter(action, "action");

		// Once disposables is disposed, later actions are dropped without calling the actor.
		if (disposables.isDisposed()) return;

		// The actor must return an EventStream; any other type throws ClassCastException.
		final EventStream source = (EventStream) actor.apply(state, action);

		// Each item passes to an ActionCallback bound to this processor and the action; the
		// subscription joins disposables so it ends with them.
		disposables.add(source.doOnEach(
				  new ActionCallback(this, action, 1),
				  com.bumptech.glide.f_2.g
				  , com.bumptech.glide.f_2.f,
				  com.bumptech.glide.f_2.f
		).subscribe(
				  com.bumptech.glide.f_2.g,
				  com.bumptech.glide.f_2.h,
				  com.bumptech.glide.f_2.f,
				  com.bumptech.glide.f_2.g
		));
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o)
	{
		// Expects a FlowBinding whose first is the state and second the action.
		final FlowBinding binding = (FlowBinding) o;
		// A null argument passes the cast and is rejected here.
		NullChecks.checkParameter(binding, "t");
		process(binding.first, binding.second);
	}
}
