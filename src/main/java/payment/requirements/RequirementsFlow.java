/*
 * Flow wrapper that, on each collect, wraps the downstream collector in a new
 * RequirementsCollector and collects upstream with it. A suspended marker from upstream is
 * returned unchanged; any other outcome yields Unit.
 */
package payment.requirements;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import coroutines.Continuation;
import app.lazy.Unit;
import coroutines.CoroutineSingletons;

public final class RequirementsFlow implements Flow {

    public final Flow upstream;

    public RequirementsFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        RequirementsCollector collector = new RequirementsCollector(flowCollector);
        Object collect = this.upstream.collect(collector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
