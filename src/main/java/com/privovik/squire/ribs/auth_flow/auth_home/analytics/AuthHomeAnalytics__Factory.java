/*
 * Toothpick factory that builds AuthHomeAnalytics from a flow-name String and an AnalyticsService.
 * Both are resolved from the scope the request comes from.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.analytics;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthHomeAnalytics__Factory implements Factory<AuthHomeAnalytics> {
  @SuppressWarnings("unchecked")
  @Override
  public AuthHomeAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The String is a named binding keyed by the FlowName qualifier from the signup create-account
    // package. The analytics therefore gets whatever flow name the scope binds under that key, and
    // the lookup fails if none is bound.
    String flowName = targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analytics = targetScope.getInstance(AnalyticsService.class);
    return new AuthHomeAnalytics(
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

  /**
   * No scope, singleton or releasable flag is set, so nothing here makes Toothpick keep a shared
   * instance.
   */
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
