/*
 * Toothpick factory that produces a SignInEmailAnalytics from a flow-name string and an
 * AnalyticsService. No singleton, scope or releasable annotation is reported, so a new analytics
 * object is created on every request.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInEmailAnalytics__Factory implements Factory<SignInEmailAnalytics> {
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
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
    public SignInEmailAnalytics createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The flow name is resolved as a String qualified by a create-account package name, so the
        // scope must bind it under exactly that name.
        return new SignInEmailAnalytics(targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName"), targetScope.getInstance(AnalyticsService.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
