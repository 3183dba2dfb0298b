/*
 * Deletes barbers for one shop using the owner's shared delete statement. The shopId is bound
 * before the database bracket opens.
 */
package com.privovik.squire.data.features.barbers.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteBarbersByShopCallable implements Callable {
    public final String shopId;

    public final BarbersSyncDao_Impl owner;

    public DeleteBarbersByShopCallable(BarbersSyncDao_Impl owner, String shopId) {
        this.owner = owner;
        this.shopId = shopId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = owner.deleteBarbersStatement;
        // The statement comes from a before binding and is handed back through c in finally, after
        // f, even when C throws.
        SupportSQLiteStatement stmt = statement.acquire();
        // A null shopId goes to H0 rather than y.
        if (shopId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, shopId);
        }
        owner.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
            statement.release(stmt);
        }

        return Unit.INSTANCE;
    }
}
