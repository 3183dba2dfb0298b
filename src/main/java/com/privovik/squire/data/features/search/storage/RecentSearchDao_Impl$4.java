/*
 * Inserts a list of searches inside one c/q/f bracket and returns whatever insertAdapter.h yields.
 * RecentSearchDao_Impl.insertAll hands it to CoroutinesRoom.execute.
 */
package com.privovik.squire.data.features.search.storage;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;


class RecentSearchDao_Impl$4 implements Callable {
  public final RecentSearchDao_Impl daoImpl;

  public final List searches;

  public RecentSearchDao_Impl$4(RecentSearchDao_Impl impl, List list) {
    daoImpl = impl;
    searches = list;
  }

  @Override
  public final Object call() {
    RecentSearchDao_Impl daoImpl = this.daoImpl;
    RoomDatabase database = daoImpl.database;
    database.beginTransaction();
    List result;
    try {
      result = daoImpl.insertAdapter.insertAndReturnIdsList((List) searches);
      // q runs only when h returns without throwing.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return result;
  }
}
