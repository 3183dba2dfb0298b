/*
 * Filter whose start only records an error without setting started, so evaluate throws only if
 * started was set elsewhere.
 */
package app.filter;

public final class NullEvaluatorFilter extends BaseFilter
{
	@Override
	public final void evaluate()
	{
		if (isStarted())
			throw new NullPointerException();
	}

	//-----------------------------//
	@Override
	public final void start()
	{
		addError("No evaluator set for filter null");
	}
}
