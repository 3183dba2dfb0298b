package grpc;

import io.grpc.StatusRuntimeException;
import li.j_2;
import wq.l_2;
import wq.r2_2;
import wq.w1_2;

/**
 * Keeps the single response of a unary call and completes the future when the call closes.
 */
public final class UnaryCallListener extends l_2 {
    public final CallFuture future;
    public Object response;

    public UnaryCallListener(CallFuture future) {
        this.future = future;
    }

    @Override
    public final void b(w1_2 headers) {}

    @Override
    public final void c(Object responseMessage) {
        if (this.response != null) {
            throw new StatusRuntimeException(r2_2.l.g("More than one value received for unary call"));
        }
        this.response = responseMessage;
    }

    @Override
    public final void a(r2_2 status, w1_2 trailers) {
        if (status.e()) {
            // A successful close with no message fails the future.
            if (this.response == null) {
                final StatusRuntimeException var = new StatusRuntimeException(r2_2.l.g("No value received for unary call"), trailers);
                // Completes the future with the failure unless it is already done.
                if (j_2.O.C(this.future, null, new li.b_2(var))) {
                    j_2.c1(this.future);
                }
            }
            final Object var = this.response;
            // A null response is stored as the future's null placeholder.
            if (j_2.O.C(this.future, null, var == null ? j_2.P : var)) {
                j_2.c1(this.future);
            }
        } else {
            // Otherwise the future fails with the call's status and trailers.
            if (j_2.O.C(this.future, null, new li.b_2(new StatusRuntimeException(status, trailers)))) {
                j_2.c1(this.future);
            }
        }
    }
}
