/*
 * Resumption state for CollectorAdapter.emit: k records the value it is resumed with in result,
 * then calls emit again with null and this continuation, which carries that result and its label.
 */
package payments;

public final class FlowCollectContinuation extends rs.c_2 {
    public Object result;
    public int label;
    public final CollectorAdapter collector;

    public FlowCollectContinuation(CollectorAdapter collectorAdapter, ps.d_2 continuation) {
        super(continuation);
        this.collector = collectorAdapter;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
