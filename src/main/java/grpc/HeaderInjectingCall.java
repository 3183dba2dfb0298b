/*
 * Forwarding client call that adds its interceptor's extra headers to the outgoing metadata and
 * delegates everything else to the wrapped call.
 */
package grpc;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class HeaderInjectingCall extends ForwardingClientCall {
    public final ExtraHeadersOption interceptorConfig;
    public final ClientCall clientCall;

    public HeaderInjectingCall(ExtraHeadersOption configTapeMap, ClientCall clientCall) {
        this.interceptorConfig = configTapeMap;
        this.clientCall = clientCall;
    }

    @Override
    public final void start(ClientCall.Listener responseListener, Metadata headers) {
        // The extra entries are merged into the caller's own headers before delegating, so they
        // are added to the existing headers rather than replacing them.
        headers.merge(this.interceptorConfig.extraHeaders);
        super.start(responseListener, headers);
    }

    @Override
    public final ClientCall delegate() {
        return this.clientCall;
    }
}
