/*
 * Binds one BarberInstagramPhotoEntity to the five placeholders of the insert-or-replace SQL
 * returned by b. Each value goes to the index of its column. A null text value is sent through H0
 * instead of y.
 */
package com.privovik.squire.data.features.barbers.storage;

import com.privovik.squire.data.features.common.storage.PhotoEmbeddedEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class BarbersInstagramPhotoInsertAdapter extends EntityInsertionAdapter {
    public BarbersInstagramPhotoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        BarberInstagramPhotoEntity value = (BarberInstagramPhotoEntity) o;
        if (value.barberId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.barberId);
        }

        if (value.caption == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.caption);
        }
        // order is a primitive and is always written with a0.
        statement.bindLong(3, value.order);

        // A null embedded photo sends both url and thumbnailUrl to H0, so it cannot be told apart
        // from a photo whose two fields are null.
        PhotoEmbeddedEntity photo = value.photo;
        if (photo != null) {
            if (photo.url == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, photo.url);
            }

            if (photo.thumbnailUrl == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, photo.thumbnailUrl);
            }
        } else {
            statement.bindNull(4);
            statement.bindNull(5);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `barbers_instagram_photos` (`barberId`,`caption`,`order`,`url`,`thumbnailUrl`) VALUES (?,?,?,?,?)";
    }
}
