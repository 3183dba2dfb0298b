/*
 * Creates an AnalyticsServiceProvider backed by the AnalyticsAggregatorService from the requesting
 * scope. Nothing is cached or bound to a scope, so every request gets a new provider around that
 * service.
 */
package com.privovik.squire.android.app.di.providers;

import com.privovik.common.analytics.AnalyticsAggregatorService;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsServiceProvider__Factory implements Factory<AnalyticsServiceProvider> {

    @Override
    public AnalyticsServiceProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Resolved by interface, so the provider receives whatever implementation the scope binds
        // to AnalyticsAggregatorService.
        AnalyticsAggregatorService analyticsAggregatorService = targetScope.getInstance(AnalyticsAggregatorService.class);
        return new AnalyticsServiceProvider(analyticsAggregatorService);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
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
