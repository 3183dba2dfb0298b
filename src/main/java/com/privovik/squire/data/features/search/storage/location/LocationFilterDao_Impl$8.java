/*
 * Maps the result of the getFilter query to at most one LocationFilterEntity, or to null when the
 * table has no rows. Column indices are fetched once by name, and nullable columns are read behind
 * isNull checks. The nested RecentSearchEntity and Location are each rebuilt only when at least
 * one of their columns is not null. The cursor is closed and the statement released in finally, so
 * both happen even when reading throws.
 */
package com.privovik.squire.data.features.search.storage.location;

import android.database.Cursor;

import com.privovik.squire.data.features.search.storage.RecentSearchEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

class LocationFilterDao_Impl$8 implements Callable {
    public LocationFilterDao_Impl$8(LocationFilterDao_Impl this$0, RoomSQLiteQuery statement) {
        this.impl = this$0;
        this.statement = statement;
    }

    public final LocationFilterDao_Impl impl;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        LocationFilterEntity locationFilterEntity;
        LocationFilterDao_Impl locationFilterDao_Impl = this.impl;
        Cursor cursor = DBUtil.query(locationFilterDao_Impl.database, this.statement, false, null);
        try {
            // Each index comes from CursorUtil.u with the column's name, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sourceObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceObjectId");
            int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shopId");
            int searchTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
            int addedAtTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAtTs");
            int typeAsStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeAsString");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            // An empty table leaves moveToFirst false, so the method returns null instead of an
            // entity.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                RecentSearchEntity recentSearch;
                // This mirrors the insert binding: all five columns null gives recentSearch null.
                // If any one is set, for example searchText "pizza" with the rest null, an entity
                // is built with null strings for the other columns.
                if (cursor.isNull(sourceObjectIdIndex) && cursor.isNull(shopIdIndex) && cursor.isNull(searchTextIndex) && cursor.isNull(addedAtTsIndex) && cursor.isNull(typeAsStringIndex)) {
                    recentSearch = null;
                } else {
                    String sourceObjectId = cursor.isNull(sourceObjectIdIndex) ? null : cursor.getString(sourceObjectIdIndex);
                    String shopId = cursor.isNull(shopIdIndex) ? null : cursor.getString(shopIdIndex);
                    String searchText = cursor.isNull(searchTextIndex) ? null : cursor.getString(searchTextIndex);
                    // addedAtTs is read with getLong and no isNull check, even when only another
                    // recent-search column was set.
                    long addedAtTs = cursor.getLong(addedAtTsIndex);
                    recentSearch = new RecentSearchEntity(sourceObjectId, shopId, searchText, addedAtTs, cursor.isNull(typeAsStringIndex) ? null : cursor.getString(typeAsStringIndex));
                }
                LocationFilterEntity.Location location;
                // Location is dropped only when both coordinates are null; if just one is null,
                // both are still read with getDouble.
                if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    location = null;
                } else {
                    double latitude = cursor.getDouble(latitudeIndex);
                    double longitude = cursor.getDouble(longitudeIndex);
                    location = new LocationFilterEntity.Location(latitude, longitude);
                }
                // id may be null here, since its column is read behind the same isNull check as
                // the other strings.
                locationFilterEntity = new LocationFilterEntity(id, recentSearch, location);
            } else {
                locationFilterEntity = null;
            }
            return locationFilterEntity;
        } finally {
            // The cursor is closed before the statement is released, and both run even if building
            // the entity throws.
            cursor.close();
            this.statement.release();
        }
    }
}
