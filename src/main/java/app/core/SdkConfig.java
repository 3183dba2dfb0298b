/*
 * Holds no fields or methods, so constructing it with its four arguments leaves nothing behind.
 */
package app.core;

import android.content.Context;

import com.datadog.android.privacy.TrackingConsent;

public final class SdkConfig {
    public SdkConfig(Context context, String envName, String serviceName, TrackingConsent trackingConsent) {
        // the arguments are not stored
    }
}
