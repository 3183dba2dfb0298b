/*
 * Inserts a list of barbers through the owner's barber adapter and returns Unit.INSTANCE.
 */
package com.privovik.squire.data.features.barbers.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertBarbersCallable implements Callable {
    public final List barbers;

    public final BarbersSyncDao_Impl owner;

    public InsertBarbersCallable(BarbersSyncDao_Impl owner, ArrayList barbers) {
        this.owner = owner;
        this.barbers = barbers;
    }

    @Override
    public final Object call() {
        BarbersSyncDao_Impl owner = this.owner;
        // c runs first and f runs in finally, so f still runs when the adapter throws. q is
        // reached only after every row has been written.
        owner.database.beginTransaction();
        try {
            owner.barberInsertAdapter.insert(this.barbers);
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
