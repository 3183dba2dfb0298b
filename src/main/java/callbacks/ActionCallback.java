package callbacks;

import app.mvi.ActorProcessor;
import io.reactivex.functions.Consumer;
import kotlin.Triple;

/**
 * The actor's effect callback of a feature's {@link ActorProcessor} (index 1, the only one its
 * callers create): each effect the actor emits goes, with the current state and the action that
 * caused it, to the reducer step.
 */
public final class ActionCallback implements Consumer<Object>
{
	public final ActorProcessor processor;
	public final Object         action;
	public final int            caseIndex;

	public ActionCallback(final ActorProcessor processor, final Object action, final int caseIndex)
	{
		this.processor = processor;
		this.action = action;
		this.caseIndex = caseIndex;
	}

	@Override
	public void accept(final Object effect) throws Exception
	{
		processor.threadVerifier.verify();
		processor.reducerWrapper.accept(new Triple(processor.stateSubject.getValue(), action, effect));
	}
}
