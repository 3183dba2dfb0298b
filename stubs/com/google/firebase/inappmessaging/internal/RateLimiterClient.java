/*
 * Stand-in for Firebase In-App Messaging's rate limiter (com.google.firebase.inappmessaging.internal.
 * RateLimiterClient, library internals, not served): only the static lambda body the app's merged mapper calls,
 * which keeps the limits read from storage.
 */
package com.google.firebase.inappmessaging.internal;

public final class RateLimiterClient {
    private RateLimitProto.RateLimit cachedRateLimits;

    public static void g(RateLimiterClient client, RateLimitProto.RateLimit rateLimit) {
        client.cachedRateLimits = rateLimit;
    }
}
