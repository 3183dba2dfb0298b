package com.privovik.squire.data.features.barbers.storage;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ReplaceInstagramPhotosCallable implements Callable {
    public final List photos;

    public final BarbersSyncDao_Impl owner;

    public ReplaceInstagramPhotosCallable(BarbersSyncDao_Impl owner, List photos) {
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    public final Object call() {
        // Writes the photo list through the owner's photo adapter, bracketed by c, q and f as in
        // InsertBarbersCallable. The result is always Unit.INSTANCE.
        BarbersSyncDao_Impl owner = this.owner;
        owner.database.beginTransaction();
        try {
            owner.instagramPhotoInsertAdapter.insert(this.photos);
            // q is skipped if f throws partway through the list.
            owner.database.setTransactionSuccessful();
        } finally {
            owner.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
