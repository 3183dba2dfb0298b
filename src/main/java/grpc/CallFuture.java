package grpc;

import li.j_2;
import wq.m_2;

public final class CallFuture extends j_2 {
    public final m_2 call;

    public CallFuture(m_2 clientCall) {
        this.call = clientCall;
    }

    @Override
    public final String g1() {
        hi.f_2 helper = xf.e_2.v0(this);
        helper.b(this.call, "clientCall");
        return helper.toString();
    }

    @Override
    public final void f1() {
        // Cancelling the future cancels the underlying call with this message and no cause.
        this.call.a("GrpcFuture was cancelled", null);
    }
}
