/*
 * The Callable built by update. It applies updateAdapter.e to the single captured entity, between
 * c and f on the DAO's database, and then returns Unit.INSTANCE.
 */
package com.privovik.squire.data.features.search.storage.location;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

class LocationFilterDao_Impl$5 implements Callable {
    public LocationFilterDao_Impl$5(LocationFilterDao_Impl this$0, LocationFilterEntity locationFilterEntity) {
        this.impl = this$0;
        this.entity = locationFilterEntity;
    }

    public final LocationFilterDao_Impl impl;
    public final LocationFilterEntity entity;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.impl.database;
        roomDatabase.beginTransaction();
        // Whatever e returns is not used, so the caller gets Unit.INSTANCE on every successful run; q is
        // skipped and f still runs if e throws.
        try {
            this.impl.updateAdapter.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
