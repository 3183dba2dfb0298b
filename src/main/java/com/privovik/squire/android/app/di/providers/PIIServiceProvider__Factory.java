/*
 * Creates a PIIServiceProvider around the AnalyticsAggregatorService found in the requesting
 * scope. Like the other provider factories, it sets no annotation flags, so each lookup produces a
 * new instance.
 */
package com.privovik.squire.android.app.di.providers;

import com.privovik.common.analytics.AnalyticsAggregatorService;

import toothpick.Factory;
import toothpick.Scope;

public final class PIIServiceProvider__Factory implements Factory<PIIServiceProvider> {

    @Override
    public PIIServiceProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AnalyticsAggregatorService analyticsAggregatorService = targetScope.getInstance(AnalyticsAggregatorService.class);
        // Uses the same aggregator binding as AnalyticsServiceProvider, so both providers receive
        // whatever that single binding yields.
        return new PIIServiceProvider(analyticsAggregatorService);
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
