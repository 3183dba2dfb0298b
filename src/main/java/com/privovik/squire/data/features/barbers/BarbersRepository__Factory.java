/*
 * Builds BarbersRepository instances for Toothpick by resolving a BarbersV3Api, a BarbersQueryDao
 * and a BarbersSyncDao from the scope and passing all three to the constructor.
 */
package com.privovik.squire.data.features.barbers;

import com.privovik.squire.data.features.barbers.api.BarbersV3Api;
import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao;
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao;

import toothpick.Factory;
import toothpick.Scope;

public final class BarbersRepository__Factory implements Factory<BarbersRepository> {

  @Override
  public BarbersRepository createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all three lookups use the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    BarbersV3Api param1 = targetScope.getInstance(BarbersV3Api.class);
    BarbersQueryDao param2 = targetScope.getInstance(BarbersQueryDao.class);
    BarbersSyncDao param3 = targetScope.getInstance(BarbersSyncDao.class);
    // The dependencies are passed by position: the API first, then the query DAO, then the sync
    // DAO.
    return new BarbersRepository(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // This and the other annotation flags all return false, so no scope, singleton or releasable
    // marker is reported for the repository.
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
