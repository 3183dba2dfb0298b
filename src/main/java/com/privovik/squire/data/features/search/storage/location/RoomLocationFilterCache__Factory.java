/*
 * A Toothpick factory that builds a RoomLocationFilterCache from a LocationFilterDao and a
 * CurrentTimeProvider, both taken from the scope it is given.
 */
package com.privovik.squire.data.features.search.storage.location;

import com.privovik.common.time.CurrentTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class RoomLocationFilterCache__Factory implements Factory<RoomLocationFilterCache> {
  @Override
  @SuppressWarnings("unchecked")
  public RoomLocationFilterCache createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies are looked up in the
    // caller's own scope.
    scope = getTargetScope(scope);
    LocationFilterDao dao = scope.getInstance(LocationFilterDao.class);
    CurrentTimeProvider currentTimeProvider = scope.getInstance(CurrentTimeProvider.class);
    // A new cache is constructed on every call; nothing here keeps or reuses an earlier instance.
    return new RoomLocationFilterCache(dao, currentTimeProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks return false, reporting that neither the class nor its provider
   * carries a scope, singleton or releasable annotation.
   */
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
}
