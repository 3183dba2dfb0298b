/*
 * Builds DebugPagesProvider for the Toothpick injector: createInstance resolves each of the ten
 * constructor dependencies from the scope and passes them in constructor order. getTargetScope
 * returns the scope it is given, so the lookups happen in the requesting scope and its parents.
 * Every annotation flag returns false, so the injector treats the provider as unscoped and not
 * releasable and does not keep one instance as a singleton.
 */
package com.privovik.squire.debugpanel;

import android.content.SharedPreferences;

import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.common.remoteconfig.OverridableConfigProvider;
import com.privovik.splash.forceupdate.ForceUpdateStorage;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;
import com.privovik.squire.data.features.search.storage.RecentSearchesCache;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore;
import com.privovik.squire.utils.AppRestarter;
import com.privovik.surveys.manager.cache.SurveysCache;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugPagesProvider__Factory implements Factory<DebugPagesProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public DebugPagesProvider createInstance(Scope scope) {
    // Lookups go through getTargetScope, and since that returns its argument, this is simply the
    // scope passed in.
    Scope targetScope = getTargetScope(scope);
    OverridableConfigProvider param1 = targetScope.getInstance(com.privovik.common.remoteconfig.OverridableConfigProvider.class);
    AppRestarter param2 = targetScope.getInstance(com.privovik.squire.utils.AppRestarter.class);
    EnvironmentProvider param3 = targetScope.getInstance(com.privovik.common.data.environment.EnvironmentProvider.class);
    InAppReviewStore param4 = targetScope.getInstance(com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewStore.class);
    RecentSearchesCache param5 = targetScope.getInstance(com.privovik.squire.data.features.search.storage.RecentSearchesCache.class);
    CurrentCustomerV3Repository param6 = targetScope.getInstance(com.privovik.squire.data.features.customers.CurrentCustomerV3Repository.class);
    ForceUpdateStorage param7 = targetScope.getInstance(com.privovik.splash.forceupdate.ForceUpdateStorage.class);
    // SharedPreferences is requested by type alone, so whatever binding the scope has for that
    // type is used.
    SharedPreferences param8 = targetScope.getInstance(android.content.SharedPreferences.class);
    AuthorizationFeature param9 = targetScope.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class);
    SurveysCache param10 = targetScope.getInstance(com.privovik.surveys.manager.cache.SurveysCache.class);
    // If the scope cannot supply any one of the ten types, the matching getInstance call fails
    // before the constructor runs.
    return new DebugPagesProvider(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and in the four flags below means each request builds a new provider instead of
   * reusing one.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
