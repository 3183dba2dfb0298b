/*
 * Stand-in for LaunchDarkly's Android client (com.launchdarkly.sdk.android.LDClient, not served; the service
 * can't be reached from here): no flags are fetched, each variation answers the default the caller passes,
 * so the app's defaults and the debug panel's overrides decide.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.Closeable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static LDClient instance;

    private final LDConfig config;
    private volatile LDContext context;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /** Creates the singleton (once) and answers it at once: there is nothing to fetch. */
    public static synchronized Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        if (instance == null) {
            instance = new LDClient(config, context);
        }
        return CompletableFuture.completedFuture(instance);
    }

    public static synchronized LDClient get() {
        if (instance == null) {
            throw new IllegalStateException("LDClient.get() called before init");
        }
        return instance;
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public LDContext getContext() {
        return context;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        return defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        return defaultValue;
    }

    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) {
        return defaultValue;
    }

    /** No flag values were received. */
    public Map<String, LDValue> allFlags() {
        return Collections.emptyMap();
    }

    public boolean isInitialized() {
        return true;
    }

    public boolean isOffline() {
        return true;
    }

    public void flush() {
    }

    @Override
    public void close() {
        synchronized (LDClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
