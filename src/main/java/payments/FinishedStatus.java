/*
 * Singleton NextActionState tagged "finished". Its serializer is held in serializerLazy, built
 * from FinishedSerializerProvider.INSTANCE and read through getValue().
 */
package payments;

@vv.h_2("finished")
@vv.i_2
public final class FinishedStatus extends NextActionState {
    public static final FinishedStatus INSTANCE = new FinishedStatus();

    public static final ls.j_2 serializerLazy = ls.k_2.a(2, FinishedSerializerProvider.INSTANCE);
    public FinishedStatus() {
        super(null);
    }

    public final vv.b_2 serializer() {
        return (vv.b_2) serializerLazy.getValue();
    }
}
