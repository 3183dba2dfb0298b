/*
 * Builds a DeepLinksAnalytics around the AnalyticsService resolved from the scope passed to
 * createInstance.
 */
package com.privovik.squire.utils.deeplink;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinksAnalytics__Factory implements Factory<DeepLinksAnalytics> {
  @Override
  public DeepLinksAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeepLinksAnalytics analytics = new DeepLinksAnalytics(
    targetScope.getInstance(AnalyticsService.class)    );
    return analytics;
  }
  /**
   * Every flag is false, so the object is unscoped and each request produces a new
   * DeepLinksAnalytics. They may all wrap the same AnalyticsService if the scope returns one
   * shared instance.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
