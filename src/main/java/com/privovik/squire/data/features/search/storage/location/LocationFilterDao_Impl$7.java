/*
 * Deletes every location filter row with the delete-all statement of helper 3, inside a
 * transaction; the pooled statement is released whatever happens.
 */
package com.privovik.squire.data.features.search.storage.location;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LocationFilterDao_Impl$7 implements Callable {
    public final LocationFilterDao_Impl impl;

    @Override
    public final Object call() {
        final SharedSQLiteStatement deleteAll = new LocationFilterDao_Impl$3(impl.database);
        final SupportSQLiteStatement stmt = deleteAll.acquire();
        impl.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            impl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            impl.database.endTransaction();
            deleteAll.release(stmt);
        }
    }

    public LocationFilterDao_Impl$7(LocationFilterDao_Impl impl) {
        this.impl = impl;
    }
}
