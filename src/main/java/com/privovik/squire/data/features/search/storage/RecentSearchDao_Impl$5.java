/*
 * Updates one entity through updateAdapter.e inside the c/q/f bracket, and is used by
 * RecentSearchDao_Impl.update.
 */
package com.privovik.squire.data.features.search.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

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
    RoomDatabase database = daoImpl.database;
    database.beginTransaction();
    try {
      daoImpl.updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // The result of e is dropped, and Unit.INSTANCE is returned whether or not a row matched.
    return Unit.INSTANCE;
  }
}
