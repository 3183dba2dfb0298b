/*
 * Stores and reads location filter rows in the location_filter table by binding entities into SQL
 * statements held in the helper classes numbered 1 to 8. The constructor builds the insert and
 * update statement objects once, over the shared database object. insert runs on the caller's
 * thread. insertAll, update, updateAll and getFilter each wrap their work in a Callable and pass
 * it, with the continuation, to CoroutinesRoom, returning whatever CoroutinesRoom returns. saveFilter runs the inherited
 * implementation through RoomDatabaseKt.a1.
 */
package com.privovik.squire.data.features.search.storage.location;

import android.os.CancellationSignal;

import androidx.room.RoomDatabaseKt;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationFilterDao_Impl extends LocationFilterDao {
  // Shared with every helper Callable, which reaches it through this field rather than keeping its
  // own copy.
  public final RoomDatabase database;

  // Wraps the INSERT OR IGNORE statement from helper 1; used by insert here and by helper 4 for
  // lists.
  public final EntityInsertionAdapter insertAdapter;

  // Wraps the UPDATE OR ABORT statement from helper 2; used by helpers 5 and 6.
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public LocationFilterDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new LocationFilterDao_Impl$1(database);
    this.updateAdapter = new LocationFilterDao_Impl$2(database);
    // The delete-all statement is created but not kept.
    new LocationFilterDao_Impl$3(database);
  }

  @Override
  public long insert(final LocationFilterEntity entity) {
    // The parameter is declared as Object, so passing any other type fails here with a
    // ClassCastException before the database is touched.
    final LocationFilterEntity filter = (LocationFilterEntity) entity;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // f runs on every path, including when g throws, while q is reached only after g has returned
    // normally.
    try {
      final long _result = this.insertAdapter.insertAndReturnId(filter);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List filterItemList, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new LocationFilterDao_Impl$4(this, filterItemList), $completion);
  }

  @Override
  public Object update(final LocationFilterEntity entity, final Continuation $completion) {
    final LocationFilterEntity cachedFilter = (LocationFilterEntity) entity;
    return CoroutinesRoom.execute(database, true, new LocationFilterDao_Impl$5(this, cachedFilter), $completion);
  }

  @Override
  public Object updateAll(final ArrayList filterItemList, final Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new LocationFilterDao_Impl$6(this, filterItemList), $completion);
  }

  @Override
  public Object getFilter(final Continuation $completion) {
    // LIMIT 1 means at most one row is ever read, so when several rows exist which one comes back
    // is not fixed by this query.
    final String _sql = "SELECT * FROM location_filter LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is made for each call and handed to CoroutinesRoom.b together with the statement and the
    // row-mapping Callable in helper 8.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new LocationFilterDao_Impl$8(this, _statement), $completion);
  }

  @Override
  public Object saveFilter(final long amount, final LocationFilter locationFilter,
      final Continuation $completion) {
    // Runs the base implementation inside a transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
      // amount and locationFilter are forwarded unchanged; the continuation supplied by RoomDatabaseKt.a1 is
      // cast to Continuation for the inherited method.
      return LocationFilterDao_Impl.super.saveFilter(amount, locationFilter, (Continuation) __cont);
    }, $completion);
  }

  // Entry point for DaoSuspendInvoker to run the inherited saveFilter inside a transaction.
  public static Object invokeUpsertAtTimestamp(LocationFilterDao_Impl impl, LocationFilter filter, long addedAtTs, Continuation continuation) {
    return impl.super$saveFilter(addedAtTs, filter, continuation);
  }

  private Object super$saveFilter(long addedAtTs, LocationFilter filter, Continuation continuation) {
    return super.saveFilter(addedAtTs, filter, continuation);
  }
}
