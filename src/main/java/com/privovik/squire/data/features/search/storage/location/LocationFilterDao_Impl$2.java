/*
 * Binds one LocationFilterEntity into the UPDATE OR ABORT statement on location_filter. Positions
 * 1 to 8 are bound exactly as in the insert helper, and position 9 is the id used in the WHERE
 * clause.
 */
package com.privovik.squire.data.features.search.storage.location;

import com.privovik.squire.data.features.search.storage.RecentSearchEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The constructor passes the database to EntityDeletionOrUpdateAdapter; b gives the SQL and d binds all nine placeholders.
 */
class LocationFilterDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        LocationFilterEntity locationFilterEntity = (LocationFilterEntity) entity;
        String str = locationFilterEntity.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Same handling as the insert: with no recentSearch, columns 2 to 6, addedAtTs included,
        // are bound through H0.
        RecentSearchEntity recentSearchEntity = locationFilterEntity.recentSearch;
        if (recentSearchEntity != null) {
            String str2 = recentSearchEntity.sourceObjectId;
            if (str2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str2);
            }
            String str3 = recentSearchEntity.shopId;
            if (str3 == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, str3);
            }
            String str4 = recentSearchEntity.searchText;
            if (str4 == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, str4);
            }
            statement.bindLong(5, recentSearchEntity.addedAtTs);
            String str5 = recentSearchEntity.typeAsString;
            if (str5 == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, str5);
            }
        } else {
            statement.bindNull(2);
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
        }
        // Both coordinates are bound or both are bound through H0, keeping the pair together for
        // helper 8.
        LocationFilterEntity.Location location = locationFilterEntity.location;
        if (location != null) {
            statement.bindDouble(7, location.latitude);
            statement.bindDouble(8, location.longitude);
        } else {
            statement.bindNull(7);
            statement.bindNull(8);
        }
        // The id is bound a second time for the WHERE clause. For example, id "a" goes to both 1
        // and 9, so only the row keyed "a" changes and its key stays "a". A null id binds NULL at
        // 9, and in SQL "id = NULL" matches no row.
        String str6 = locationFilterEntity.id;
        if (str6 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str6);
        }
    }

    public LocationFilterDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // SET also rewrites id, with the same value bound at position 9.
        return "UPDATE OR ABORT `location_filter` SET `id` = ?,`sourceObjectId` = ?,`shopId` = ?,`searchText` = ?,`addedAtTs` = ?,`typeAsString` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
    }
}
