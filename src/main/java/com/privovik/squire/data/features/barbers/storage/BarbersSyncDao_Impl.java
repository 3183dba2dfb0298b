/*
 * Writes barber rows and their Instagram photo rows to the local database, and deletes barbers by
 * shop; each public call takes a continuation. The constructor builds one insert adapter per table
 * and a delete statement, all bound to the same database. The callables in this package reach
 * these fields through their owner reference. Insert, replace and delete each wrap a callable and
 * pass it, with the database and the continuation, to CoroutinesRoom.a. The upsert path goes through RoomDatabaseKt.a1
 * with a DaoCallDispatcher instead.
 */
package com.privovik.squire.data.features.barbers.storage;

import com.privovik.common.data.storage.converters.LocalDateTimeConverter;
import com.privovik.squire.data.features.common.storage.NameEmbeddedEntity;
import com.privovik.squire.data.features.common.storage.PhotoEmbeddedEntity;

import androidx.room.RoomDatabaseKt;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;
import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BarbersSyncDao_Impl implements BarbersSyncDao {
    public final LocalDateTimeConverter dateTimeConverter = new LocalDateTimeConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter barberInsertAdapter;
    public final EntityInsertionAdapter instagramPhotoInsertAdapter;
    public final SharedSQLiteStatement deleteBarbersStatement;

    public BarbersSyncDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binds one BarberEntity to the 16 placeholders of the SQL returned by b. Index n must
        // match the n-th column in that list, so adding or reordering a column means changing both
        // places together.
        this.barberInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                BarberEntity value = (BarberEntity) o;
                // A nullable text field goes to H0 with its index instead of to y, so y never
                // receives null. Every nullable column below follows the same pattern.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.shopId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.shopId);
                }
                // order is a primitive, so it is written directly with a0 and has no null branch.
                statement.bindLong(3, value.order);
                if (value.instagramNickName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.instagramNickName);
                }

                // nextAvailableTime is stored as UTC epoch milliseconds
                ChronoLocalDateTime localDateTime = value.nextAvailableTime;
                // The time is read as UTC whatever the device zone is, so one second past the
                // epoch gives 1000. A null time leaves this value null, which sends index 5 to H0.
                Long nextAvailableEpoch = null;
                if (localDateTime != null) {
                    Instant instant = localDateTime.toInstant(ZoneOffset.UTC);
                    if (instant != null) {
                        nextAvailableEpoch = Long.valueOf(instant.toEpochMilli());
                    }
                }
                if (nextAvailableEpoch == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, nextAvailableEpoch.longValue());
                }
                // Booleans are written as 1 or 0. Columns 6, 7 and 10 to 12 all use this encoding.
                int requiresPasscode = value.requiresPasscode ? 1 : 0;
                statement.bindLong(6, requiresPasscode);
                int allowMultipleServices = value.allowMultipleServices ? 1 : 0;
                statement.bindLong(7, allowMultipleServices);
                statement.bindLong(8, value.advanceCancelMinutes);
                statement.bindLong(9, value.advanceBookDays);
                statement.bindLong(10, value.tipEnabled ? 1 : 0);
                statement.bindLong(11, value.canCustomerCancel ? 1 : 0);
                statement.bindLong(12, value.bookNoPay ? 1 : 0);

                NameEmbeddedEntity name = value.name;
                // A null name sends both 13 and 14 to H0, the same as a name whose two parts are
                // null, so the two cases give identical rows.
                if (name != null) {
                    if (name.firstName == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, name.firstName);
                    }
                    if (name.lastName == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, name.lastName);
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }

                // A null photo is handled like the name: indexes 15 and 16 both go to H0.
                PhotoEmbeddedEntity photo = value.photo;
                if (photo != null) {
                    if (photo.url == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, photo.url);
                    }
                    if (photo.thumbnailUrl == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, photo.thumbnailUrl);
                    }
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
            }

            @Override
            public final String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts with an existing one replace it
                // instead of failing.
                return "INSERT OR REPLACE INTO `barbers` (`id`,`shopId`,`order`,`instagramNickName`,`nextAvailableTime`,`requiresPasscode`,`allowMultipleServices`,`advanceCancelMinutes`,`advanceBookDays`,`tipEnabled`,`canCustomerCancel`,`bookNoPay`,`firstName`,`lastName`,`url`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Both members share the same database instance as the barber adapter.
        this.instagramPhotoInsertAdapter = new BarbersInstagramPhotoInsertAdapter(database);
        this.deleteBarbersStatement = new DeleteBarbersStatement(database);
    }

    @Override
    public final Object replaceInstagramPhotos(List photos, Continuation continuation) {
        // Uses only the insert-or-replace adapter, with no delete first, so stored photos missing
        // from the list stay in place.
        return CoroutinesRoom.execute(this.database, true, new ReplaceInstagramPhotosCallable(this, photos), continuation);
    }

    @Override
    public final Object upsertBarbers(ArrayList barbers, Continuation continuation) {
        // Unlike the other methods, this uses RoomDatabaseKt.a1 and a DaoCallDispatcher of kind 0. The
        // dispatcher forwards this DAO and the list to BarbersSyncDao.DefaultImpls.upsertBarbers.
        return RoomDatabaseKt.withTransaction(this.database, new DaoCallDispatcher(this, 0, barbers), continuation);
    }

    @Override
    public final Object deleteBarbersByShop(String shopId, Continuation continuation) {
        // Deletes every barber row whose shopId equals the argument, inside
        // DeleteBarbersByShopCallable.
        return CoroutinesRoom.execute(this.database, true, new DeleteBarbersByShopCallable(this, shopId), continuation);
    }

    public final Object insertBarbers(ArrayList barbers, Continuation continuation) {
        // Runs the barber adapter over the whole list in one callable. Conflicting rows are
        // replaced rather than rejected.
        return CoroutinesRoom.execute(this.database, true, new InsertBarbersCallable(this, barbers), continuation);
    }
}
