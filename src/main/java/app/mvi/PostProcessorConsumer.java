package app.mvi;

import app.lazy.ValueTriple;
import checks.NullChecks;
import consumers.ViewRenderer;
import functions.EffectBlock;
import subjects.EventSubject;

/**
 * Lets the post-processor derive a follow-up action from each handled effect and feeds it back
 * into actions.
 */
public final class PostProcessorConsumer implements ViewRenderer
{
	public final EventSubject actions;
	public final EffectBlock  postProcessor;

	///////////////////////////////
	public PostProcessorConsumer(
			final EffectBlock postProcessor,
			final EventSubject actions)
	{
		super();
		NullChecks.checkParameter(postProcessor, "postProcessor");
		NullChecks.checkParameter(actions, "actions");

		this.postProcessor = postProcessor;
		this.actions = actions;
	}
	/////////////////////////////////////////////////
	public final void handle(
			final Object action,
			final Object effect,
			final Object state)
	{
		NullChecks.checkParameter(action, "action");
		NullChecks.checkParameter(effect, "effect");
		NullChecks.checkParameter(state, "state");

		final Object postAction = postProcessor.apply(action, effect, state);
		// A null result means no follow-up; only non-null actions are emitted.
		if (postAction != null) actions.emit(postAction);
	}

	//--------------------------------------------------------------------------//
	@Override
	public final void accept(final Object o)
	{
		// Expects a ValueTriple ordered action, effect, new state.
		final ValueTriple changes = (ValueTriple) o;
		NullChecks.checkParameter(changes, "t");
		handle(changes.first, changes.second, changes.third);
	}
}
