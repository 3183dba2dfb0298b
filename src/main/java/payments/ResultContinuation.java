/*
 * Resumption state for ContinuationOwner2.result: k saves the resumed value in result, then calls
 * result again with null and this continuation, which carries that value and its flagged label.
 */
package payments;

public final class ResultContinuation extends rs.c_2 {
    public Object result;
    public int label;
    public final ContinuationOwner2 owner;

    public ResultContinuation(ContinuationOwner2 fpxHelper, ps.d_2 continuation) {
        super(continuation);
        this.owner = fpxHelper;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.result(null, this);
    }
}
