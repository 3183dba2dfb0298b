/*
 * The Callable that insertAll hands to CoroutinesRoom.execute. It inserts the whole captured list through the DAO's
 * insertAdapter.h, between c and f on the shared database, and returns h's result.
 */
package com.privovik.squire.data.features.search.storage.location;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;


class LocationFilterDao_Impl$4 implements Callable {
    public LocationFilterDao_Impl$4(LocationFilterDao_Impl this$0, List list) {
        this.impl = this$0;
        this.list = list;
    }

    public final LocationFilterDao_Impl impl;
    public final List list;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.impl.database;
        roomDatabase.beginTransaction();
        // q is reached only if h returns without throwing; f runs on every path.
        try {
            List result = this.impl.insertAdapter.insertAndReturnIdsList(this.list);
            roomDatabase.setTransactionSuccessful();
            return result;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
