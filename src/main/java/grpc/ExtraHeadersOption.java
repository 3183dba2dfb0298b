package grpc;

import wq.n_2;
import wq.w1_2;

/**
 * Holds headers that HeaderInjectingCall adds to the calls it wraps.
 */
public final class ExtraHeadersOption implements n_2 {
    public final w1_2 extraHeaders;

    public ExtraHeadersOption(w1_2 headers) {
        h1.f_2.N(headers, "extraHeaders");
        this.extraHeaders = headers;
    }
}
