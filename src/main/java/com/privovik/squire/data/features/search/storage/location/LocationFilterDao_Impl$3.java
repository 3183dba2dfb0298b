/*
 * Holds the SQL that deletes every row of location_filter; the DAO constructs it but keeps no
 * reference to it.
 */
package com.privovik.squire.data.features.search.storage.location;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class LocationFilterDao_Impl$3 extends SharedSQLiteStatement {
    public LocationFilterDao_Impl$3(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM location_filter";
    }
}
