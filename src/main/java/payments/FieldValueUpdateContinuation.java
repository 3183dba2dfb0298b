/*
 * Suspending step that receives a Boolean flag, a String value and a continuation through r,
 * copies them into a fresh instance and runs its k. k wraps the owner's identifier and an oq.a_2
 * of the value and flag in an ls.l_2, which it passes to ms.z_2.b.
 */
package payments;

public final class FieldValueUpdateContinuation extends rs.j_2 implements ws.o_2 {
    public boolean isComplete;
    public String value;
    public final ActionOwner owner;

    public FieldValueUpdateContinuation(ActionOwner actionOwner, ps.d_2 continuation) {
        super(3, continuation);
        this.owner = actionOwner;
    }

    @Override
    public final Object r(Object obj, Object obj2, Object obj3) {
        boolean z = (Boolean) obj;
        String str = (String) obj2;
        ps.d_2 continuation = (ps.d_2) obj3;
        FieldValueUpdateContinuation fieldStateValueProvider = new FieldValueUpdateContinuation(this.owner, continuation);
        fieldStateValueProvider.isComplete = z;
        fieldStateValueProvider.value = str;
        return fieldStateValueProvider.k(ls.j0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        nr.c_2.z0(obj);
        return ms.z_2.b(new ls.l_2(this.owner.identifier, new oq.a_2(this.value, this.isComplete)));
    }
}
