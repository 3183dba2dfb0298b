package app.core;

import android.content.Context;

import xb.a_2;

/**
 * Holds no state, so every instance is equivalent whatever arguments were passed.
 */
public final class SdkConfig {
    public SdkConfig(Context context, String envName, String serviceName, a_2 trackingConsent) {
        // the arguments are not stored
    }
}
