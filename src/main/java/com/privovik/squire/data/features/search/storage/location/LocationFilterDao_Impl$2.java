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
    public final void d(SupportSQLiteStatement statement, Object entity) {
        LocationFilterEntity locationFilterEntity = (LocationFilterEntity) entity;
        String str = locationFilterEntity.id;
        if (str == null) {
            statement.H0(1);
        } else {
            statement.y(1, str);
        }
        // Same handling as the insert: with no recentSearch, columns 2 to 6, addedAtTs included,
        // are bound through H0.
        RecentSearchEntity recentSearchEntity = locationFilterEntity.recentSearch;
        if (recentSearchEntity != null) {
            String str2 = recentSearchEntity.sourceObjectId;
            if (str2 == null) {
                statement.H0(2);
            } else {
                statement.y(2, str2);
            }
            String str3 = recentSearchEntity.shopId;
            if (str3 == null) {
                statement.H0(3);
            } else {
                statement.y(3, str3);
            }
            String str4 = recentSearchEntity.searchText;
            if (str4 == null) {
                statement.H0(4);
            } else {
                statement.y(4, str4);
            }
            statement.a0(5, recentSearchEntity.addedAtTs);
            String str5 = recentSearchEntity.typeAsString;
            if (str5 == null) {
                statement.H0(6);
            } else {
                statement.y(6, str5);
            }
        } else {
            statement.H0(2);
            statement.H0(3);
            statement.H0(4);
            statement.H0(5);
            statement.H0(6);
        }
        // Both coordinates are bound or both are bound through H0, keeping the pair together for
        // helper 8.
        LocationFilterEntity.Location location = locationFilterEntity.location;
        if (location != null) {
            statement.J(7, location.latitude);
            statement.J(8, location.longitude);
        } else {
            statement.H0(7);
            statement.H0(8);
        }
        // The id is bound a second time for the WHERE clause. For example, id "a" goes to both 1
        // and 9, so only the row keyed "a" changes and its key stays "a". A null id binds NULL at
        // 9, and in SQL "id = NULL" matches no row.
        String str6 = locationFilterEntity.id;
        if (str6 == null) {
            statement.H0(9);
        } else {
            statement.y(9, str6);
        }
    }

    public LocationFilterDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // SET also rewrites id, with the same value bound at position 9.
        return "UPDATE OR ABORT `location_filter` SET `id` = ?,`sourceObjectId` = ?,`shopId` = ?,`searchText` = ?,`addedAtTs` = ?,`typeAsString` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
    }
}
