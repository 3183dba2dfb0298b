/*
 * Listener that turns one unary response into the result of a CallFuture. onMessage stores at most
 * one message. onClose completes the future with that message, or with a StatusRuntimeException
 * built from the closing status and trailers.
 */
package grpc;

import io.grpc.StatusRuntimeException;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

public final class UnaryCallListener extends ClientCall.Listener {
    public final CallFuture future;
    public Object response;

    public UnaryCallListener(CallFuture future) {
        this.future = future;
    }

    @Override
    public final void onHeaders(Metadata headers) {}

    @Override
    public final void onMessage(Object responseMessage) {
        // The first non-null message is kept, and any later message throws INTERNAL from the
        // callback.
        if (this.response != null) {
            throw new StatusRuntimeException(Status.INTERNAL.withDescription("More than one value received for unary call"));
        }
        this.response = responseMessage;
    }

    @Override
    public final void onClose(Status status, Metadata trailers) {
        if (status.isOk()) {
            if (this.response == null) {
                final StatusRuntimeException var = new StatusRuntimeException(Status.INTERNAL.withDescription("No value received for unary call"), trailers);
                // Completes the future with the failure unless it is already done.
                this.future.setException(var);
            }
            final Object var = this.response;
            // A null response is stored as the future's null placeholder.
            this.future.set(var);
        } else {
            // A non-OK status is passed on unchanged, with the server's trailers attached.
            this.future.setException(new StatusRuntimeException(status, trailers));
        }
    }
}
