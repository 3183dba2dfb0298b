/*
 * Updates one entity through updateAdapter.e inside the c/q/f bracket, and is used by
 * RecentSearchDao_Impl.update.
 */
package com.privovik.squire.data.features.search.storage;

import java.util.concurrent.Callable;

import app.lazy.j0_2;

import n4.z0_2;

class RecentSearchDao_Impl$5 implements Callable {
  public final RecentSearchDao_Impl daoImpl;

  public final RecentSearchEntity entity;

  public RecentSearchDao_Impl$5(RecentSearchDao_Impl impl, RecentSearchEntity value) {
    daoImpl = impl;
    entity = value;
  }

  @Override
  public final Object call() {
    RecentSearchDao_Impl daoImpl = this.daoImpl;
    z0_2 database = daoImpl.database;
    database.c();
    try {
      daoImpl.updateAdapter.e(entity);
      database.q();
    } finally {
      database.f();
    }
    // The result of e is dropped, and j0_2.a is returned whether or not a row matched.
    return j0_2.a;
  }
}
