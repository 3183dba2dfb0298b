/*
 * Client interceptor that holds a fixed Metadata and wraps each new call from the next channel in
 * a HeaderInjectingCall, which merges those headers in at start. The constructor rejects a null
 * Metadata.
 */
package grpc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import java.util.Objects;

public final class ExtraHeadersOption implements ClientInterceptor {
    public final Metadata extraHeaders;

    public ExtraHeadersOption(Metadata headers) {
        Objects.requireNonNull(headers, "extraHeaders");
        this.extraHeaders = headers;
    }

    @Override
    public final ClientCall interceptCall(MethodDescriptor method, CallOptions callOptions, Channel next) {
        return new HeaderInjectingCall(this, next.newCall(method, callOptions));
    }
}
