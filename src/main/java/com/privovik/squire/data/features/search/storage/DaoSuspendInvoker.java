/*
 * Carries one deferred upsertAtTimestamp call for either the recent search DAO or the location
 * filter DAO, so a single invoker class serves both. invoke casts the stored DAO and item
 * according to kind and forwards them, with addedAtTs and the continuation, to that DAO's static
 * entry point.
 */
package com.privovik.squire.data.features.search.storage;

import android.os.Parcelable;

import com.privovik.common.data.storage.UpsertDao;
import com.privovik.squire.data.features.search.storage.location.LocationFilter;
import com.privovik.squire.data.features.search.storage.location.LocationFilterDao_Impl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoSuspendInvoker implements Function1 {
  // 0 runs the recent search DAO, any other value the location filter DAO.
  public final int kind;

  public final UpsertDao dao;

  public final Parcelable item;

  public final long addedAtTs;

  public DaoSuspendInvoker(final UpsertDao value, final Parcelable item, final long addedAtTs,
      final int kind) {
    this.kind = kind;
    this.dao = value;
    this.item = item;
    this.addedAtTs = addedAtTs;
  }

  @Override
  public final Object invoke(final Object continuation) {
    final int kind = this.kind;
    final long addedAtTs = this.addedAtTs;
    final Parcelable item = this.item;
    final UpsertDao dao = this.dao;
    // The casts need dao and item to match kind. RecentSearchDao_Impl passes 0 with a
    // RecentSearch, and a mismatch throws ClassCastException when invoke runs.
    switch (kind) {
      case 0: return RecentSearchDao_Impl.invokeUpsertAtTimestamp((RecentSearchDao_Impl) dao, (RecentSearch) item, addedAtTs, (Continuation) continuation);
      default: return LocationFilterDao_Impl.invokeUpsertAtTimestamp((LocationFilterDao_Impl) dao, (LocationFilter) item, addedAtTs, (Continuation) continuation);
    }
  }
}
