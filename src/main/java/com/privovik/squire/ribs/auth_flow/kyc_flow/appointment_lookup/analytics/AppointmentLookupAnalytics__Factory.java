/*
 * Toothpick factory that builds AppointmentLookupAnalytics from a named flow-name String and an
 * AnalyticsService. Both come from the requesting scope and are passed to the constructor in that
 * order.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentLookupAnalytics__Factory implements Factory<AppointmentLookupAnalytics> {
  @SuppressWarnings("unchecked")
  @Override
  public AppointmentLookupAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This uses the same FlowName qualifier as the auth home analytics, so both report whatever
    // flow name the surrounding scope binds under that key.
    String flowName = targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analytics = targetScope.getInstance(AnalyticsService.class);
    return new AppointmentLookupAnalytics(
      flowName,
      analytics
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
