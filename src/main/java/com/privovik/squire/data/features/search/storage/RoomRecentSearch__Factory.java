/*
 * Builds a RoomRecentSearch for Toothpick from a RecentSearchDao and a CurrentTimeProvider found
 * in the requesting scope. With every annotation flag false, the result is neither cached nor tied
 * to a scope, so each request gets a new instance. The DAO it receives is whatever that scope
 * binds.
 */
package com.privovik.squire.data.features.search.storage;

import com.privovik.common.time.CurrentTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class RoomRecentSearch__Factory implements Factory<RoomRecentSearch> {

  @Override public RoomRecentSearch createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecentSearchDao dao = targetScope.getInstance(RecentSearchDao.class);
    CurrentTimeProvider timeProvider = targetScope.getInstance(CurrentTimeProvider.class);
    RoomRecentSearch roomRecentSearch = new RoomRecentSearch(dao, timeProvider);
    return roomRecentSearch;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
