/*
 * Creates a GooglePlayReferrerService from three scope lookups: the Application, the
 * AnalyticsService and the SharedPreferences bound in the scope. The values are passed to the
 * constructor in that order. A missing binding for any of them stops creation before the
 * constructor runs.
 */
package com.privovik.squire.data;

import android.app.Application;
import android.content.SharedPreferences;

import com.privovik.common.analytics.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class GooglePlayReferrerService__Factory implements Factory<GooglePlayReferrerService> {
  @Override
  public GooglePlayReferrerService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application app = (Application) targetScope.getInstance(Application.class);
    AnalyticsService analyticsService = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    // SharedPreferences is fetched without a name, so the service gets the scope's unnamed binding
    // of that type.
    SharedPreferences sharedPreferences = (SharedPreferences) targetScope.getInstance(SharedPreferences.class);
    GooglePlayReferrerService googlePlayReferrerService = new GooglePlayReferrerService(app, analyticsService, sharedPreferences);
    return googlePlayReferrerService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, reuse of the service depends only on how the scope binds it.
   */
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
