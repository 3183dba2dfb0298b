/*
 * Toothpick factory that builds a SignInPhoneAnalytics from the flow name and the analytics
 * service. Every annotation query returns false, so no singleton or scope binding is declared and
 * each createInstance call constructs a new object.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInPhoneAnalytics__Factory implements Factory<SignInPhoneAnalytics> {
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
    public SignInPhoneAnalytics createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The flow name is a String looked up under a qualifier name from the signup
        // create-account package, so the scope must bind it under exactly that name.
        return new SignInPhoneAnalytics(targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName"), targetScope.getInstance(AnalyticsService.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
