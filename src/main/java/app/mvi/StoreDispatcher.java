/*
 * Applies one effect to the state: dispatch reduces (state, effect) into a new state, publishes it
 * on states, then hands (action, effect, newState) to the optional post-processor step and then
 * the optional news step.
 */
package app.mvi;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;
import io.reactivex.subjects.Subject;

public final class StoreDispatcher implements
		          Consumer {

	public final Function2 reducer;
	public final Subject states;
	public final Consumer postProcessorStep;
	public final Consumer newsStep;

	///////////////////////////////
	public StoreDispatcher(
			  final Function2 reducer,
			  final Subject states,
			  final Consumer postProcessorStep,
			  final Consumer newsStep) {
		super();
		Intrinsics.checkNotNullParameter(reducer, "reducer");
		// Only reducer and states are checked; either step may be null and is then skipped.
		Intrinsics.checkNotNullParameter(states, "states");


		this.reducer = reducer;
		this.states = states;
		this.postProcessorStep = postProcessorStep;
		this.newsStep = newsStep;
	}

	/////////////////////////////////////////////////
	public final void dispatch(final Object state, final Object action, final Object effect) throws Exception {
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(effect, "effect");

		final Object newState = reducer.invoke(state, effect);

		// The new state is emitted before either step is called, so states subscribers receive it
		// before any post-processed action or news is pushed.
		states.onNext(newState);

		final Consumer postProcessorStep = this.postProcessorStep;
		if (postProcessorStep != null)
		{
			// The two known consumer types are called directly without building a Triple; any
			// other Consumer gets a Triple of action, effect, newState.
			if (postProcessorStep instanceof PostProcessorConsumer)
				((PostProcessorConsumer) postProcessorStep).handle(action, effect, newState);
			else postProcessorStep.accept(new Triple(action, effect, newState));
		}

		final Consumer newsStep = this.newsStep;
		if (newsStep != null)
		{
			if (newsStep instanceof NewsEffectConsumer)
				((NewsEffectConsumer) newsStep).handle(action, effect, newState);
			else newsStep.accept(new Triple(action, effect, newState));
		}
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o) throws Exception {
		final Triple changes = (Triple) o;
		Intrinsics.checkNotNullParameter(changes, "t");
		// This Triple is ordered state, action, effect, unlike the action, effect, state Triples
		// the steps receive.
		dispatch(changes.getFirst(), changes.getSecond(), changes.getThird());
	}

}
