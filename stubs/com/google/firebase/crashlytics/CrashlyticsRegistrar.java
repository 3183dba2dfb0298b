/*
 * Stand-in for Crashlytics' Firebase component registrar (com.google.firebase.crashlytics.CrashlyticsRegistrar,
 * not served): makes FirebaseApp.get(FirebaseCrashlytics.class) answer the stand-in; listed in the manifest's
 * ComponentDiscoveryService like the real one.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseCrashlytics.class)
                        .factory(container -> FirebaseCrashlytics.getInstance())
                        .build());
    }
}
