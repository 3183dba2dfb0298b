/*
 * Maps ServiceEntity objects to and from rows of the services_v2 table through SQL with 18
 * columns. The constructor builds three reusable statements that the DAO methods drive: an INSERT
 * OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on id, shopId and barberId, and a DELETE by
 * shop and barber. Nested values are flattened on write and rebuilt per row in fetchServices. The
 * category and the cost and duration ranges each become two columns, durations become minute
 * counts, the currency becomes its code, and taxes and assignments become strings from the
 * converters' adapters. Every method wraps its work in the same c, q, f sequence on database, with
 * f in a finally block.
 */
package com.privovik.squire.data.features.services.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovik.common.data.storage.converters.CurrencyConverter;
import com.privovik.common.data.storage.converters.DurationConverter;
import com.privovik.squire.data.features.barbers.storage.DaoCallDispatcher;

import androidx.room.RoomDatabaseKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * Extends ServicesDao, so replaceServices can reach the inherited implementation through super.
 * The four converters are created once per DAO and shared by every binder and by the fetch
 * mapping.
 */
public final class ServicesDao_Impl extends ServicesDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * clearShop obtains this shared statement with a() and always hands it back with c(statement)
     * in a finally block.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final TaxListConverter taxListConverter = new TaxListConverter();
    public final CurrencyConverter currencyConverter = new CurrencyConverter();
    public final DurationConverter durationConverter = new DurationConverter();
    /**
     * The same assignmentListAdapter produces the column-12 text on write and turns that text back
     * into a List on read.
     */
    public final AssignmentListConverter assignmentListConverter = new AssignmentListConverter();
    public ServicesDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // n4.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object object) {
                ServiceEntity entity = (ServiceEntity) object;
                // Each nullable string goes to H0 at its index instead of y, so every index gets
                // exactly one call whether the field is present or not.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.shopId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.shopId);
                }
                if (entity.barberId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.barberId);
                }
                if (entity.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.description);
                }
                // Stored as 1 or 0; fetchServices treats any nonzero value as true.
                statement.bindLong(6, entity.isPrepaidOnly ? 1L : 0L);
                // displayOrder lands in the column named order, which must stay backtick-quoted in
                // the SQL because ORDER is a SQL keyword.
                statement.bindLong(7, entity.displayOrder);
                TaxListConverter taxListConverter = ServicesDao_Impl.this.taxListConverter;
                taxListConverter.getClass();
                Intrinsics.checkNotNullParameter(entity.taxes, "taxes");
                // Unlike the other text columns, column 8 has no null branch: it always receives
                // the adapter's output through y.
                statement.bindString(8, taxListConverter.adapter.toJson(entity.taxes));
                ServicesDao_Impl.this.currencyConverter.getClass();
                Currency currency = entity.currency;
                // Only the currency code, for example USD, is stored; fetchServices rebuilds the
                // Currency with Currency.getInstance. A null currency takes the H0 branch at index
                // 9.
                String currencyCode = currency != null ? currency.getCurrencyCode() : null;
                if (currencyCode == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, currencyCode);
                }
                statement.bindLong(10, entity.costCents);
                ServicesDao_Impl.this.durationConverter.getClass();
                // fetchServices reads this number back as minutes through Duration.ofMinutes, so a
                // stored 45 becomes a 45-minute Duration.
                Long durationMinutes = DurationConverter.toMinutes(entity.duration);
                if (durationMinutes == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, durationMinutes.longValue());
                }
                // Assignments, like taxes, always go through y without a null branch.
                statement.bindString(12, ServicesDao_Impl.this.assignmentListConverter.assignmentListAdapter.toJson(entity.assignments));
                ServiceCategory category = entity.category;
                // A null category sends both 13 and 14 to H0. A category whose id and name are
                // both null ends up the same way, and fetchServices reads either case back as a
                // null category.
                if (category != null) {
                    if (category.id == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, category.id);
                    }
                    if (category.name == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, category.name);
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // The range is flattened as min at 15 and max at 16, for example 1500 and 3000. A
                // null range sends both indices to H0.
                CostRange costRange = entity.costRange;
                if (costRange != null) {
                    statement.bindLong(15, costRange.minCents);
                    statement.bindLong(16, costRange.maxCents);
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // Each end is converted separately, so one end can be stored while the other takes
                // H0; fetchServices then builds a DurationRange with one null side.
                DurationRange range = entity.durationRange;
                if (range != null) {
                    Long l = DurationConverter.toMinutes(range.minDuration);
                    if (l == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, l.longValue());
                    }
                    Long l10 = DurationConverter.toMinutes(range.maxDuration);
                    if (l10 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, l10.longValue());
                    }
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
            }

            @Override // n4.EntityInsertionAdapter
            public String createQuery() {
                // With OR IGNORE, a row that breaks a uniqueness or primary-key constraint is
                // skipped without an error and the stored row is left as it was. Changing existing
                // rows goes through updateAdapter instead.
                return "INSERT OR IGNORE INTO `services_v2` (`id`,`shopId`,`barberId`,`name`,`description`,`isPrepaidOnly`,`order`,`taxes`,`currency`,`cost`,`duration`,`assignments`,`categoryId`,`categoryName`,`costRangeMin`,`costRangeMax`,`durationRangeMin`,`durationRangeMax`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override // n4.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, Object object) {
                ServiceEntity entity = (ServiceEntity) object;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.shopId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.shopId);
                }
                if (entity.barberId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.barberId);
                }
                if (entity.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.description);
                }
                statement.bindLong(6, entity.isPrepaidOnly ? 1L : 0L);
                statement.bindLong(7, entity.displayOrder);
                TaxListConverter taxListConverter = ServicesDao_Impl.this.taxListConverter;
                taxListConverter.getClass();
                Intrinsics.checkNotNullParameter(entity.taxes, "taxes");
                statement.bindString(8, taxListConverter.adapter.toJson(entity.taxes));
                ServicesDao_Impl.this.currencyConverter.getClass();
                Currency currency = entity.currency;
                String currencyCode = currency != null ? currency.getCurrencyCode() : null;
                if (currencyCode == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, currencyCode);
                }
                statement.bindLong(10, entity.costCents);
                ServicesDao_Impl.this.durationConverter.getClass();
                Long durationMinutes = DurationConverter.toMinutes(entity.duration);
                if (durationMinutes == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, durationMinutes.longValue());
                }
                statement.bindString(12, ServicesDao_Impl.this.assignmentListConverter.assignmentListAdapter.toJson(entity.assignments));
                ServiceCategory category = entity.category;
                if (category != null) {
                    if (category.id == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, category.id);
                    }
                    if (category.name == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, category.name);
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                CostRange costRange = entity.costRange;
                if (costRange != null) {
                    statement.bindLong(15, costRange.minCents);
                    statement.bindLong(16, costRange.maxCents);
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                DurationRange range = entity.durationRange;
                if (range != null) {
                    Long l = DurationConverter.toMinutes(range.minDuration);
                    if (l == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, l.longValue());
                    }
                    Long l10 = DurationConverter.toMinutes(range.maxDuration);
                    if (l10 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, l10.longValue());
                    }
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                // Indices 19 to 21 receive the entity's own key values, so only the row whose
                // stored id, shopId and barberId all equal them is updated. The SET part writes
                // those three columns back with identical values.
                if (entity.id == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.id);
                }
                if (entity.shopId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.shopId);
                }
                if (entity.barberId == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.barberId);
                }
            }

            @Override // n4.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo only its own
                // changes; earlier statements in the same transaction keep theirs.
                return "UPDATE OR ABORT `services_v2` SET `id` = ?,`shopId` = ?,`barberId` = ?,`name` = ?,`description` = ?,`isPrepaidOnly` = ?,`order` = ?,`taxes` = ?,`currency` = ?,`cost` = ?,`duration` = ?,`assignments` = ?,`categoryId` = ?,`categoryName` = ?,`costRangeMin` = ?,`costRangeMax` = ?,`durationRangeMin` = ?,`durationRangeMax` = ? WHERE `id` = ? AND `shopId` = ? AND `barberId` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // n4.SharedSQLiteStatement
            public String createQuery() {
                // Removes every service of one shop and barber pair, whatever its id.
                return "DELETE FROM services_v2 WHERE shopId = ? AND barberId = ?";
            }
        };
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public void clearShop(String shopId, String barberId) {
        // Runs inline on the calling thread, unlike the Continuation-based methods. b() is called
        // before the shared statement is taken.
        this.database.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (shopId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shopId);
        }

        if (barberId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, barberId);
        }

        // q is reached only after C returns normally. f and c(statement) sit in finally, so a
        // throwing C still hands the statement back for the next caller.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object fetchServices(final String shopId, final String barberId, Continuation<? super List<ServiceEntity>> continuation) {
        // The 2 given to RoomSQLiteQuery.c matches the two ? placeholders bound just below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM services_v2 WHERE shopId = ? AND barberId = ?", 2);
        if (shopId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, shopId);
        }

        if (barberId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, barberId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, true, cancellationSignal, new Callable<List<ServiceEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<ServiceEntity> call() throws Exception {
                // q is reached only after every row has been mapped. Any exception skips it and
                // passes through both finally blocks: the cursor is closed first, then f runs.
                ServicesDao_Impl.this.database.beginTransaction();
                try {
                    Cursor query2 = DBUtil.query(ServicesDao_Impl.this.database, query, false, null);
                    try {
                        // Indices are looked up by column name once, before the loop. The column
                        // order of SELECT * does not matter, and every row reuses these values.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "shopId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "barberId");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "isPrepaidOnly");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "order");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "taxes");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "currency");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "cost");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "duration");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "assignments");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "categoryId");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "categoryName");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "costRangeMin");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "costRangeMax");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "durationRangeMin");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "durationRangeMax");
                        // Presized with the cursor's row count. When no row matches, the result is
                        // an empty list, never null.
                        ArrayList<ServiceEntity> arrayList = new ArrayList<>(query2.getCount());
                        while (query2.moveToNext()) {
                            String id = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                            String serviceShopId = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                            String serviceBarberId = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                            String name = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                            String description = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                            boolean isPrepaidOnly = query2.getInt(columnIndexOrThrow6) != 0;
                            int displayOrder = query2.getInt(columnIndexOrThrow7);
                            String taxesJson = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                            TaxListConverter taxListConverter = ServicesDao_Impl.this.taxListConverter;
                            taxListConverter.getClass();
                            Intrinsics.checkNotNullParameter(taxesJson, "string");
                            List taxes = (List) taxListConverter.adapter.fromJson(taxesJson);
                            // A null result from the adapter is replaced by EmptyList.y, so the
                            // taxes a row is built with are never null.
                            if (taxes == null) {
                                taxes = EmptyList.INSTANCE;
                            }
                            String currencyCode = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                            ServicesDao_Impl.this.currencyConverter.getClass();
                            // Currency.getInstance throws IllegalArgumentException for a code it
                            // does not recognise, and that exception ends the whole fetch.
                            Currency currency = currencyCode != null ? Currency.getInstance(currencyCode) : null;
                            long costCents = query2.getLong(columnIndexOrThrow10);
                            // A Long is built only for a non-null column, so a null duration stays
                            // null instead of becoming zero minutes.
                            Long durationMinutes = query2.isNull(columnIndexOrThrow11) ? null : query2.getLong(columnIndexOrThrow11);
                            ServicesDao_Impl.this.durationConverter.getClass();
                            Duration duration = durationMinutes != null ? Duration.ofMinutes(durationMinutes) : null;
                            String assignmentsJson = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                            AssignmentListConverter assignmentListConverter = ServicesDao_Impl.this.assignmentListConverter;
                            assignmentListConverter.getClass();
                            Intrinsics.checkNotNullParameter(assignmentsJson, "string");
                            // There is no fallback here: whatever the adapter returns, null
                            // included, is passed to the entity.
                            List assignments = (List) assignmentListConverter.assignmentListAdapter.fromJson(assignmentsJson);
                            ServiceCategory serviceCategory;
                            // The category is null only when both columns are null. With just one
                            // set, for example an id without a name, a ServiceCategory with a null
                            // name is built.
                            if (query2.isNull(columnIndexOrThrow13) && query2.isNull(columnIndexOrThrow14)) {
                                serviceCategory = null;
                            } else {
                                String categoryId = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                                String categoryName = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                                serviceCategory = new ServiceCategory(categoryId, categoryName);
                            }
                            CostRange costRange;
                            // Once either column is non-null, both are read with getLong and a
                            // CostRange is built from the pair.
                            if (query2.isNull(columnIndexOrThrow15) && query2.isNull(columnIndexOrThrow16)) {
                                costRange = null;
                            } else {
                                costRange = new CostRange(query2.getLong(columnIndexOrThrow15), query2.getLong(columnIndexOrThrow16));
                            }
                            DurationRange range;
                            // Each end is null-checked separately, so a row holding only a minimum
                            // produces DurationRange(min, null).
                            if (query2.isNull(columnIndexOrThrow17) && query2.isNull(columnIndexOrThrow18)) {
                                range = null;
                            } else {
                                Long minMinutes = query2.isNull(columnIndexOrThrow17) ? null : query2.getLong(columnIndexOrThrow17);
                                Duration minDuration = minMinutes != null ? Duration.ofMinutes(minMinutes) : null;
                                Long maxMinutes = query2.isNull(columnIndexOrThrow18) ? null : query2.getLong(columnIndexOrThrow18);
                                Duration maxDuration = maxMinutes != null ? Duration.ofMinutes(maxMinutes) : null;
                                range = new DurationRange(minDuration, maxDuration);
                            }
                            // The constructor order differs from the column order: category comes
                            // before displayOrder, and costRange and duration come before range
                            // and assignments. This call has to follow ServiceEntity's parameter
                            // list, not the table.
                            arrayList.add(new ServiceEntity(id, serviceShopId, serviceBarberId, name, description, isPrepaidOnly, serviceCategory, displayOrder, taxes, currency, costCents, costRange, duration, range, assignments));
                        }
                        ServicesDao_Impl.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The query is released here, so it serves exactly one run and each
                        // fetchServices call builds its own.
                        query2.close();
                        query.release();
                    }
                } finally {
                    ServicesDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object insertAll(final List<? extends ServiceEntity> list, Continuation<? super List<Long>> continuation) {

        final RoomDatabase roomDatabase = this.database;
        Callable<List<Long>> callable = new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() {
                ServicesDao_Impl.this.database.beginTransaction();
                try {
                    // The whole list is inserted inside a single c/q/f bracket. A failure on any
                    // element skips q and goes straight to f. Rows that hit a constraint are
                    // skipped by OR IGNORE, and the list from h is returned as is.
                    List<Long> listH = ServicesDao_Impl.this.insertionAdapter.insertAndReturnIdsList(list);
                    ServicesDao_Impl.this.database.setTransactionSuccessful();
                    return listH;
                } finally {
                    ServicesDao_Impl.this.database.endTransaction();
                }
            }
        };

        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object updateAll(final ArrayList<ServiceEntity> arrayList, Continuation<? super Unit> continuation) {

        final RoomDatabase roomDatabase = this.database;
        Callable<Unit> callable = new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ServicesDao_Impl.this.database.beginTransaction();
                try {
                    // The list is raw, but the update binder casts each object it receives to
                    // ServiceEntity. All elements are updated inside one c/q/f bracket.
                    ServicesDao_Impl.this.updateAdapter.handleMultiple(arrayList);
                    ServicesDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ServicesDao_Impl.this.database.endTransaction();
                }
            }
        };

        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object update(final ServiceEntity serviceEntity, Continuation<? super Unit> continuation) {

        final RoomDatabase roomDatabase = this.database;
        Callable<Unit> callable = new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ServicesDao_Impl.this.database.beginTransaction();
                try {
                    // An entity whose id, shopId and barberId match no stored row changes nothing,
                    // because those three columns form the WHERE clause.
                    ServicesDao_Impl.this.updateAdapter.handle(serviceEntity);
                    ServicesDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ServicesDao_Impl.this.database.endTransaction();
                }
            }
        };

        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public long insert(ServiceEntity entity) {
        this.database.assertNotSuspendingTransaction();
        // Like clearShop, this runs inline and calls b() before c. The long from g is returned
        // only after q has been reached.
        this.database.beginTransaction();
        try {
            long entityCheckForNativeError = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return entityCheckForNativeError;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object upsert(List list, Continuation continuation) {
        // The list is wrapped, together with this DAO and the value 2, in a DaoCallDispatcher.
        // That is handed with the caller's continuation to RoomDatabaseKt.a1, the same entry point
        // replaceServices uses.
        DaoCallDispatcher dispatcher = new DaoCallDispatcher(this, 2, list);
        return RoomDatabaseKt.withTransaction(this.database, dispatcher, continuation);
    }

    @Override // com.privovik.squire.data.features.services.storage.ServicesDao
    public Object replaceServices(List list, String shopId, String barberId, Continuation continuation) {
        // Runs the inherited implementation inside a database transaction.
        Function1 block = transactionContinuation -> super.replaceServices(list, shopId, barberId, (Continuation) transactionContinuation);
        // super.replaceServices receives the continuation that a1 passes into the block, not the
        // caller's outer continuation.
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }
}
