/*
 * Builds a ShopsRepository for Toothpick by taking its four collaborators from the scope it is
 * asked from and passing them to the constructor. The injector runs createInstance whenever it
 * needs a ShopsRepository through this factory, and nothing is kept here between calls.
 */
package com.privovik.squire.data.features.shops;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.features.search.storage.RecentSearchesCache;
import com.privovik.squire.data.features.search.storage.location.LocationFilterCache;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsRepository__Factory implements Factory<ShopsRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ShopsRepository createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the caller's
    // scope and, through Toothpick's normal lookup, its parent scopes.
    Scope targetScope = getTargetScope(scope);
    ShopsApi shopsApi = targetScope.getInstance(ShopsApi.class);
    com.privovik.squire.android.app.BrandInfoProvider brandInfoProvider = targetScope.getInstance(
            com.privovik.squire.android.app.BrandInfoProvider.class
    );
    RecentSearchesCache recentSearchesCache = targetScope.getInstance(
            RecentSearchesCache.class
    );
    LocationFilterCache locationFilterCache = targetScope.getInstance(
            LocationFilterCache.class
    );
    // If any lookup above fails, the constructor is never reached, so no repository is built with
    // a part missing.
    return new ShopsRepository(
            shopsApi, brandInfoProvider, recentSearchesCache, locationFilterCache
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation check answers false, so Toothpick treats the repository as unscoped and keeps
   * no single instance of it.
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
