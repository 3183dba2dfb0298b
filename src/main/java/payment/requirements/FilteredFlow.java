/*
 * Flow wrapper: each collect wraps the downstream collector in a new FilteredCollector and
 * collects the source with it. It passes the suspended marker straight through so the caller
 * suspends; otherwise it returns Unit.
 */
package payment.requirements;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import coroutines.Continuation;
import app.lazy.Unit;
import coroutines.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    public final Flow source;

    public FilteredFlow(Flow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteredCollector collector = new FilteredCollector(flowCollector);
        Object object = this.source.collect(collector, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
