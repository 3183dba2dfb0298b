/*
 * Stand-in for a last-location request (com.google.android.gms.location.LastLocationRequest; not on the class path).
 */
package com.google.android.gms.location;

/**
 * Its builder takes any maximum age, where Play services rejects one that is not above zero.
 */
public final class LastLocationRequest {
    private final long maxUpdateAgeMillis;

    private LastLocationRequest(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    public static final class Builder {
        private long maxUpdateAgeMillis = Long.MAX_VALUE;

        public Builder setMaxUpdateAgeMillis(long millis) {
            maxUpdateAgeMillis = millis;
            return this;
        }

        public LastLocationRequest build() {
            return new LastLocationRequest(maxUpdateAgeMillis);
        }
    }
}
