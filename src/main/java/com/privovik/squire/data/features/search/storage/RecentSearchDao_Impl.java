/*
 * Stores and reads recent searches in the recent_search table through the adapters built in the
 * constructor, all bound to one database. The blocking calls, insert and deleteAll, do their work
 * on the calling thread. The others wrap the work in a Callable or invoker and pass it, with the
 * continuation, to CoroutinesRoom or RoomDatabaseKt.a1. The upsert paths reach the inherited RecentSearchDao logic
 * through the static invoke methods.
 */
package com.privovik.squire.data.features.search.storage;

import android.os.CancellationSignal;

import com.privovik.squire.data.features.barbers.storage.DaoCallDispatcher;

import androidx.room.RoomDatabaseKt;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentSearchDao_Impl extends RecentSearchDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Each adapter holds its own SQL and binding code, which is shown in the numbered helper
   * classes.
   */
  public RecentSearchDao_Impl(RoomDatabase database) {
    this.database = database;
    insertAdapter = new RecentSearchDao_Impl$1(database);
    updateAdapter = new RecentSearchDao_Impl$2(database);
    deleteAllStatement = new RecentSearchDao_Impl$3(database);
  }

  @Override
  public final long insert(RecentSearchEntity value) {
    RecentSearchEntity entity = (RecentSearchEntity) value;
    RoomDatabase database = this.database;
    // The adapter call sits between c and q, and f runs in finally, so it still follows when g
    // throws. In that case q is skipped.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    long result;
    try {
      result = insertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return result;
  }

  @Override
  public final Object insertAll(List searches, Continuation continuation) {
    RecentSearchDao_Impl$4 callable = new RecentSearchDao_Impl$4(this, searches);
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Object update(RecentSearchEntity value, Continuation continuation) {
    RecentSearchEntity entity = (RecentSearchEntity) value;
    RecentSearchDao_Impl$5 callable = new RecentSearchDao_Impl$5(this, entity);
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Object updateAll(ArrayList entities, Continuation continuation) {
    RecentSearchDao_Impl$6 callable = new RecentSearchDao_Impl$6(this, entities);
    return CoroutinesRoom.execute(database, true, callable, continuation);
  }

  @Override
  public final Object upsert(RecentSearchEntity value, Continuation continuation) {
    RecentSearchEntity entity = (RecentSearchEntity) value;
    // The entity goes into a DaoCallDispatcher, which RoomDatabaseKt.a1 then runs with the continuation.
    DaoCallDispatcher dispatcher = new DaoCallDispatcher(this, 1, entity);
    return RoomDatabaseKt.withTransaction(database, dispatcher, continuation);
  }

  @Override
  public final void deleteAll() {
    RoomDatabase database = this.database;
    database.assertNotSuspendingTransaction();
    SharedSQLiteStatement deleteAllStatement = this.deleteAllStatement;
    // The statement is taken before c and handed back through c(statement) in finally, after f,
    // whether or not C succeeds.
    SupportSQLiteStatement statement = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(statement);
    }
  }

  @Override
  public final Object getAll(Continuation continuation) {
    // Rows come back newest first by addedAtTs, and the Callable maps them and releases the query
    // once they are read.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent_search ORDER BY addedAtTs DESC", 0);
    CancellationSignal cancellationSignal = new CancellationSignal();
    RecentSearchDao_Impl$7 callable = new RecentSearchDao_Impl$7(this, query);
    return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
  }

  @Override
  public final Object upsertAtTimestamp(RecentSearch search, long timestamp, Continuation continuation) {
    // Kind 0 makes DaoSuspendInvoker call invokeUpsertAtTimestamp on this instance.
    DaoSuspendInvoker invoker = new DaoSuspendInvoker(this, search, timestamp, 0);
    return RoomDatabaseKt.withTransaction(database, invoker, continuation);
  }

  // Entry points for the transaction blocks to run the inherited implementations.
  public static Object invokeUpsert(RecentSearchDao_Impl impl, RecentSearchEntity entity, Continuation continuation) {
    // A separate class cannot call super on this object, so these static methods forward to the
    // private super$ bridges. The bridges run the RecentSearchDao versions rather than the
    // overrides here, which would only loop back into RoomDatabaseKt.a1.
    return impl.super$upsert(entity, continuation);
  }

  public static Object invokeUpsertAtTimestamp(RecentSearchDao_Impl impl, RecentSearch search, long timestamp, Continuation continuation) {
    return impl.super$upsertAtTimestamp(search, timestamp, continuation);
  }

  private Object super$upsert(RecentSearchEntity value, Continuation continuation) {
    return super.upsert(value, continuation);
  }

  private Object super$upsertAtTimestamp(RecentSearch search, long timestamp, Continuation continuation) {
    return super.upsertAtTimestamp(search, timestamp, continuation);
  }
}
