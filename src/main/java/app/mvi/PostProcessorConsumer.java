/*
 * Emits follow-up actions: for each (action, effect, state) triple, postProcessor may return a new
 * action, which goes out on the actions Subject.
 */
package app.mvi;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function3;
import io.reactivex.subjects.Subject;

public final class PostProcessorConsumer implements Consumer
{
	public final Subject actions;
	public final Function3  postProcessor;

	///////////////////////////////
	public PostProcessorConsumer(
			final Function3 postProcessor,
			final Subject actions)
	{
		super();
		Intrinsics.checkNotNullParameter(postProcessor, "postProcessor");
		Intrinsics.checkNotNullParameter(actions, "actions");

		this.postProcessor = postProcessor;
		this.actions = actions;
	}
	/////////////////////////////////////////////////
	public final void handle(
			final Object action,
			final Object effect,
			final Object state)
	{
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(effect, "effect");
		Intrinsics.checkNotNullParameter(state, "state");

		// state here is the reduced state, since StoreDispatcher passes newState.
		final Object postAction = postProcessor.invoke(action, effect, state);
		// A null result emits nothing.
		if (postAction != null) actions.onNext(postAction);
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o)
	{
		final Triple changes = (Triple) o;
		Intrinsics.checkNotNullParameter(changes, "t");
		// Triple elements are read in order action, effect, state.
		handle(changes.getFirst(), changes.getSecond(), changes.getThird());
	}
}
