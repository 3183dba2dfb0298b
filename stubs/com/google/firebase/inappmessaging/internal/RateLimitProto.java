/*
 * Stand-in for Firebase In-App Messaging's rate-limit record (com.google.firebase.inappmessaging.internal.
 * RateLimitProto.RateLimit, a library-internal proto, not served): the limits' counters by key.
 */
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

public final class RateLimitProto {
    private RateLimitProto() {
    }

    public static final class RateLimit {
        private final Map<String, Long> counters = new HashMap<>();

        public Map<String, Long> getLimitsMap() {
            return counters;
        }
    }
}
