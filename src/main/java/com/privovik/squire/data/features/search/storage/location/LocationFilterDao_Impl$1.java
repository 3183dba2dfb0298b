/*
 * Binds one LocationFilterEntity into the eight placeholders of an INSERT OR IGNORE on
 * location_filter. The order is id, then the five recent-search columns, then latitude and
 * longitude.
 */
package com.privovik.squire.data.features.search.storage.location;

import com.privovik.squire.data.features.search.storage.RecentSearchEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The constructor only hands the database to EntityInsertionAdapter; b supplies the SQL and d fills one statement per
 * entity.
 */
class LocationFilterDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        LocationFilterEntity locationFilterEntity = (LocationFilterEntity) entity;
        String str = locationFilterEntity.id;
        // Each nullable string goes through H0 when null and through y otherwise, so every
        // position number must match the column order in b.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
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
            // addedAtTs is bound with a0 and no null check, unlike the string columns.
            statement.bindLong(5, recentSearchEntity.addedAtTs);
            String str5 = recentSearchEntity.typeAsString;
            if (str5 == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, str5);
            }
        } else {
            // With no recentSearch, all five columns 2 to 6 are bound through H0, addedAtTs
            // included. Helper 8 relies on this to rebuild recentSearch as null only when all five
            // columns are null.
            statement.bindNull(2);
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
        }
        LocationFilterEntity.Location location = locationFilterEntity.location;
        // Latitude and longitude are written together or not at all; the early return skips the H0
        // bindings that follow.
        if (location != null) {
            statement.bindDouble(7, location.latitude);
            statement.bindDouble(8, location.longitude);
            return;
        }
        statement.bindNull(7);
        statement.bindNull(8);
    }

    public LocationFilterDao_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Eight placeholders for eight bindings; the column list must stay in the same order as
        // the positions used in d.
        return "INSERT OR IGNORE INTO `location_filter` (`id`,`sourceObjectId`,`shopId`,`searchText`,`addedAtTs`,`typeAsString`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
