/*
 * Flow that collects its upstream through a CollectorAdapter wrapped around the downstream
 * collector. It returns the COROUTINE_SUSPENDED marker when upstream suspends, and ls.j0_2.a
 * otherwise.
 */
package payments;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingFlow implements Flow {
    public final Flow upstream;

    public DiscardingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ps.d_2 continuation) {
        Object collect = this.upstream.collect(new CollectorAdapter(flowCollector), continuation);
        return collect == qs.a_2.COROUTINE_SUSPENDED ? collect : ls.j0_2.a;
    }
}
