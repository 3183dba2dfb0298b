package app.mvi;

import app.lazy.ValueTriple;
import checks.NullChecks;
import consumers.ViewRenderer;
import functions.DayPredicate;
import subjects.EventSubject;

/**
 * Applies an effect to the state, publishes the new state, then runs the optional post-processor
 * and news steps.
 */
public final class StoreDispatcher implements
		          ViewRenderer {

	public final DayPredicate reducer;
	public final EventSubject states;
	public final ViewRenderer postProcessorStep;
	public final ViewRenderer newsStep;

	///////////////////////////////
	public StoreDispatcher(
			  final DayPredicate reducer,
			  final EventSubject states,
			  final ViewRenderer postProcessorStep,
			  final ViewRenderer newsStep) {
		super();
		NullChecks.checkParameter(reducer, "reducer");
		// The two steps are not checked; either may be null and is then skipped.
		NullChecks.checkParameter(states, "states");


		this.reducer = reducer;
		this.states = states;
		this.postProcessorStep = postProcessorStep;
		this.newsStep = newsStep;
	}

	/////////////////////////////////////////////////
	public final void dispatch(final Object state, final Object action, final Object effect) {
		NullChecks.checkParameter(state, "state");
		NullChecks.checkParameter(action, "action");
		NullChecks.checkParameter(effect, "effect");

		// The reducer sees the effect, not the action.
		final Object newState = reducer.apply(state, effect);

		// The new state is emitted before either step runs, and both steps receive it.
		states.emit(newState);

		final ViewRenderer postProcessorStep = this.postProcessorStep;
		if (postProcessorStep != null)
		{
			// Known consumer types are called directly without building a ValueTriple; other
			// renderers get a triple.
			if (postProcessorStep instanceof PostProcessorConsumer)
				((PostProcessorConsumer) postProcessorStep).handle(action, effect, newState);
			else postProcessorStep.accept(new ValueTriple(action, effect, newState));
		}

		// News runs after post-processing, with the same action, effect and new state.
		final ViewRenderer newsStep = this.newsStep;
		if (newsStep != null)
		{
			if (newsStep instanceof NewsEffectConsumer)
				((NewsEffectConsumer) newsStep).handle(action, effect, newState);
			else newsStep.accept(new ValueTriple(action, effect, newState));
		}
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o) {
		final ValueTriple changes = (ValueTriple) o;
		NullChecks.checkParameter(changes, "t");
		dispatch(changes.first, changes.second, changes.third);
	}

}
