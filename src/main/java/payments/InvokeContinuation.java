/*
 * Resumption state for ContinuationOwner.invoke: k stores the resumed value in result, then
 * re-enters invoke with null and this continuation, which carries that value and its flagged
 * label.
 */
package payments;

public final class InvokeContinuation extends rs.c_2 {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public InvokeContinuation(ContinuationOwner continuationExtractor, ps.d_2 continuation) {
        super(continuation);
        this.owner = continuationExtractor;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
