/*
 * The Callable built by update. It applies updateAdapter.e to the single captured entity, between
 * c and f on the DAO's database, and then returns j0_2.a.
 */
package com.privovik.squire.data.features.search.storage.location;

import java.util.concurrent.Callable;

import app.lazy.j0_2;

import n4.z0_2;

class LocationFilterDao_Impl$5 implements Callable {
    public LocationFilterDao_Impl$5(LocationFilterDao_Impl this$0, LocationFilterEntity locationFilterEntity) {
        this.impl = this$0;
        this.entity = locationFilterEntity;
    }

    public final LocationFilterDao_Impl impl;
    public final LocationFilterEntity entity;

    @Override
    public final Object call() {
        z0_2 roomDatabase = this.impl.database;
        roomDatabase.c();
        // Whatever e returns is not used, so the caller gets j0_2.a on every successful run; q is
        // skipped and f still runs if e throws.
        try {
            this.impl.updateAdapter.e(this.entity);
            roomDatabase.q();
            return j0_2.a;
        } finally {
            roomDatabase.f();
        }
    }
}
