/*
 * Works like the single update but passes the whole list to updateAdapter.f, and is used by
 * RecentSearchDao_Impl.updateAll.
 */
package com.privovik.squire.data.features.search.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

class RecentSearchDao_Impl$6 implements Callable {
  public final RecentSearchDao_Impl daoImpl;

  public final List entities;

  public RecentSearchDao_Impl$6(RecentSearchDao_Impl impl, ArrayList list) {
    daoImpl = impl;
    entities = list;
  }

  @Override
  public final Object call() {
    RecentSearchDao_Impl daoImpl = this.daoImpl;
    RoomDatabase database = daoImpl.database;
    database.beginTransaction();
    try {
      daoImpl.updateAdapter.handleMultiple((List) entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // As with one entity, the caller gets Unit.INSTANCE, not a count of updated rows. An empty list still
    // runs the whole bracket.
    return Unit.INSTANCE;
  }
}
