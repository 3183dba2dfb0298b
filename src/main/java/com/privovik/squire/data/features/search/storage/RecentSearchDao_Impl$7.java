/*
 * Runs the getAll query and turns every cursor row into a RecentSearchEntity, keeping the query's
 * newest-first order. The cursor comes from DBUtil.Z, and both the cursor and the query are released
 * in finally, even if mapping throws.
 */
package com.privovik.squire.data.features.search.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

class RecentSearchDao_Impl$7 implements Callable {
  public final RoomSQLiteQuery roomQuery;

  public final RecentSearchDao_Impl daoImpl;

  public RecentSearchDao_Impl$7(RecentSearchDao_Impl impl, RoomSQLiteQuery statement) {
    daoImpl = impl;
    roomQuery = statement;
  }

  @Override
  public final Object call() {
    RoomDatabase database = this.daoImpl.database;
    RoomSQLiteQuery roomQuery = this.roomQuery;
    Cursor cursor = DBUtil.query(database, roomQuery, false, null);
    ArrayList list;
    try {
      // Each int from CursorUtil.u serves as that column's position, looked up once before the loop
      // instead of once per row.
      int sourceObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceObjectId");
      int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shopId");
      int searchTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
      int addedAtTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAtTs");
      int typeAsStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeAsString");
      // getCount presizes the list, and an empty table yields an empty list, not null.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        boolean sourceObjectIdNull = cursor.isNull(sourceObjectIdIndex);
        String typeAsString = null;
        String sourceObjectId = sourceObjectIdNull ? null : cursor.getString(sourceObjectIdIndex);
        String shopId = cursor.isNull(shopIdIndex) ? null : cursor.getString(shopIdIndex);
        String searchText = cursor.isNull(searchTextIndex) ? null : cursor.getString(searchTextIndex);
        // addedAtTs is read with getLong and no null check. The four text columns are checked
        // first and become null when the stored value is NULL.
        long addedAtTs = cursor.getLong(addedAtTsIndex);
        if (!cursor.isNull(typeAsStringIndex)) {
          typeAsString = cursor.getString(typeAsStringIndex);
        }
        list.add(new RecentSearchEntity(sourceObjectId, shopId, searchText, addedAtTs, typeAsString));
      }
    } finally {
      cursor.close();
      roomQuery.release();
    }
    return list;
  }
}
