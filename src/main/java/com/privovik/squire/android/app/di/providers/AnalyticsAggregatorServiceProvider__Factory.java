/*
 * Assembles an AnalyticsAggregatorServiceProvider from five dependencies resolved out of the
 * requesting scope: the Firebase services holder, the Environment, and the Firebase, Logcat and
 * Fullstory analytics implementations. Each lookup is unnamed and by concrete class, so the scope
 * must bind every one of these types, or creation fails before the constructor runs. No scope or
 * singleton flag is set, so Toothpick builds a new provider each time it is asked.
 */
package com.privovik.squire.android.app.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsAggregatorServiceProvider__Factory implements Factory<AnalyticsAggregatorServiceProvider> {

    @Override
    public AnalyticsAggregatorServiceProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        com.privovik.common.firebase.FirebaseServicesHolder firebaseServicesHolder = targetScope.getInstance(com.privovik.common.firebase.FirebaseServicesHolder.class);
        com.privovik.common.data.environment.Environment environment = targetScope.getInstance(com.privovik.common.data.environment.Environment.class);
        com.privovik.common.analytics.implementations.FirebaseAnalytics firebaseAnalytics = targetScope.getInstance(com.privovik.common.analytics.implementations.FirebaseAnalytics.class);
        com.privovik.common.analytics.implementations.LogcatAnalytics logcatAnalytics = targetScope.getInstance(com.privovik.common.analytics.implementations.LogcatAnalytics.class);
        com.privovik.common.analytics.implementations.FullstoryAnalytics fullstoryAnalytics = targetScope.getInstance(com.privovik.common.analytics.implementations.FullstoryAnalytics.class);
        return new AnalyticsAggregatorServiceProvider(firebaseServicesHolder, environment, firebaseAnalytics, logcatAnalytics, fullstoryAnalytics);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Dependencies resolve from the scope passed in, not from a fixed or root scope.
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

}
