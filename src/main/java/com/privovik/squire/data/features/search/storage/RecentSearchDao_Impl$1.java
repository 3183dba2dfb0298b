/*
 * Supplies the insert SQL and binds a RecentSearchEntity to it. With OR IGNORE, a row that breaks
 * a uniqueness constraint is skipped instead of raising an error.
 */
package com.privovik.squire.data.features.search.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class RecentSearchDao_Impl$1 extends EntityInsertionAdapter {
  public RecentSearchDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `recent_search` (`sourceObjectId`,`shopId`,`searchText`,`addedAtTs`,`typeAsString`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    RecentSearchEntity entity = (RecentSearchEntity) value;
    // Parameters 1 to 5 follow the column list. Each nullable text field takes H0 when null, while
    // addedAtTs is a long and is always bound through a0.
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
  }
}
