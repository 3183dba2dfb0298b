/*
 * Holds a network info provider and a weak reference to an application context.
 * ActivityLifecycleTracker reads both to check connectivity and to reach WorkManager.
 */
package app.lifecycle2;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.datadog.android.core.internal.net.info.NetworkInfoProvider;

public final class NetworkStateSource implements LifecycleCallback {
    public final NetworkInfoProvider networkInfoProvider;
    public final WeakReference<Context> contextRef;

    public NetworkStateSource(NetworkInfoProvider networkInfoProvider, Context appContext) {
        this.networkInfoProvider = networkInfoProvider;
        // The weak reference lets the context be collected. Readers then get null and skip their
        // work.
        this.contextRef = new WeakReference<>(appContext);
    }
}
