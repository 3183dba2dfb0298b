/*
 * Continuation frame for RequirementsCollector.emit. When resumed, it saves the result, marks the
 * top bit of label, and calls emit again with a null value and itself.
 */
package payment.requirements;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequirementsCollector collector;

    public UpdateContinuation(RequirementsCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
