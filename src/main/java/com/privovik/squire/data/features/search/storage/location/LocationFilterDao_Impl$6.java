/*
 * The Callable built by updateAll. It passes the captured list to updateAdapter.f, between c and f
 * on the DAO's database, and returns Unit.INSTANCE instead of any result from the update.
 */
package com.privovik.squire.data.features.search.storage.location;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

class LocationFilterDao_Impl$6 implements Callable {
    public LocationFilterDao_Impl$6(LocationFilterDao_Impl this$0, ArrayList arrayList) {
        this.impl = this$0;
        this.list = arrayList;
    }

    public final LocationFilterDao_Impl impl;
    public final List list;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.impl.database;
        roomDatabase.beginTransaction();
        // q is reached only when the update of the list returns normally; the database's f runs in
        // finally either way.
        try {
            this.impl.updateAdapter.handleMultiple(this.list);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
