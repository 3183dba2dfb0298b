/*
 * Supplies the update SQL and binds a RecentSearchEntity to it, matching the row by
 * sourceObjectId. OR ABORT makes a constraint failure abort the statement.
 */
package com.privovik.squire.data.features.search.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecentSearchDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
  public RecentSearchDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `recent_search` SET `sourceObjectId` = ?,`shopId` = ?,`searchText` = ?,`addedAtTs` = ?,`typeAsString` = ? WHERE `sourceObjectId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    RecentSearchEntity entity = (RecentSearchEntity) value;
    if (entity.sourceObjectId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.sourceObjectId);
    }
    if (entity.shopId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.shopId);
    }
    if (entity.searchText == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.searchText);
    }
    statement.bindLong(4, entity.addedAtTs);
    if (entity.typeAsString == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.typeAsString);
    }
    // Parameter 6 reuses sourceObjectId for the WHERE clause, so this update cannot change a row's
    // key. A null id binds NULL, and sourceObjectId = NULL matches no row, so nothing is updated.
    if (entity.sourceObjectId == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.sourceObjectId);
    }
  }
}
