/*
 * Future for a single gRPC client call. It holds the ClientCall and shows it in the pending
 * description. Cancelling the future with interruption cancels the call, and same-package code
 * completes it through set and setException.
 */
package grpc;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.AbstractFuture;
import io.grpc.ClientCall;

public final class CallFuture extends AbstractFuture {
    public final ClientCall call;

    public CallFuture(ClientCall clientCall) {
        this.call = clientCall;
    }

    @Override
    public final String pendingToString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("clientCall", this.call);
        return helper.toString();
    }

    @Override
    public final void interruptTask() {
        // No cause is passed, so the call is cancelled with only this message.
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    // Open to the call's listener (same package), which completes the future.
    @Override
    protected final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    protected final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
