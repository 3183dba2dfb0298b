/*
 * Runs the getAll query and turns every cursor row into a RecentSearchEntity, keeping the query's
 * newest-first order. The cursor comes from n_2.Z, and both the cursor and the query are released
 * in finally, even if mapping throws.
 */
package com.privovik.squire.data.features.search.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import n4.h1_2;
import n4.z0_2;

import qy.k_2;

import paymentsheet.addresselement.internal.n_2;

class RecentSearchDao_Impl$7 implements Callable {
  public final h1_2 roomQuery;

  public final RecentSearchDao_Impl daoImpl;

  public RecentSearchDao_Impl$7(RecentSearchDao_Impl impl, h1_2 statement) {
    daoImpl = impl;
    roomQuery = statement;
  }

  @Override
  public final Object call() {
    z0_2 database = this.daoImpl.database;
    h1_2 roomQuery = this.roomQuery;
    Cursor cursor = n_2.Z(database, roomQuery, false);
    ArrayList list;
    try {
      // Each int from k_2.u serves as that column's position, looked up once before the loop
      // instead of once per row.
      int sourceObjectIdIndex = k_2.u(cursor, "sourceObjectId");
      int shopIdIndex = k_2.u(cursor, "shopId");
      int searchTextIndex = k_2.u(cursor, "searchText");
      int addedAtTsIndex = k_2.u(cursor, "addedAtTs");
      int typeAsStringIndex = k_2.u(cursor, "typeAsString");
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
