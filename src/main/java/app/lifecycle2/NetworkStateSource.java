package app.lifecycle2;

import android.content.Context;

import java.lang.ref.WeakReference;

import ya.e_2;

public final class NetworkStateSource implements LifecycleCallback {
    public final e_2 networkInfoProvider;
    public final WeakReference<Context> contextRef;

    public NetworkStateSource(e_2 networkInfoProvider, Context appContext) {
        this.networkInfoProvider = networkInfoProvider;
        // Held weakly so this source never keeps the context alive; readers must handle a cleared
        // reference.
        this.contextRef = new WeakReference<>(appContext);
    }
}
