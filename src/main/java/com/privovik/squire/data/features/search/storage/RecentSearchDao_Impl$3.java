/*
 * Supplies a DELETE with no WHERE clause, which empties recent_search every time it runs.
 */
package com.privovik.squire.data.features.search.storage;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class RecentSearchDao_Impl$3 extends SharedSQLiteStatement {
  public RecentSearchDao_Impl$3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM recent_search";
    return _query;
  }
}
