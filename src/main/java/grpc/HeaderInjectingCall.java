package grpc;

import wq.l_2;
import wq.m0_2;
import wq.m_2;
import wq.w1_2;

public final class HeaderInjectingCall extends m0_2 {
    public final ExtraHeadersOption interceptorConfig;
    public final m_2 clientCall;

    public HeaderInjectingCall(ExtraHeadersOption configTapeMap, m_2 clientCall) {
        this.interceptorConfig = configTapeMap;
        this.clientCall = clientCall;
    }

    @Override
    public final void e(l_2 responseListener, w1_2 headers) {
        // The configured headers are added before the call starts, so they go out with the
        // request.
        headers.d(this.interceptorConfig.extraHeaders);
        super.e(responseListener, headers);
    }

    @Override
    public final m_2 f() {
        return this.clientCall;
    }
}
