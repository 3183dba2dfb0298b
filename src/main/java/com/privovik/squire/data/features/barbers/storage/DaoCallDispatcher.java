/*
 * Forwards a single-argument DAO call to one of three targets chosen by kind. The receiver and
 * argument are stored untyped and cast only at call time.
 */
package com.privovik.squire.data.features.barbers.storage;

import com.privovik.common.data.storage.UpsertDao;
import com.privovik.squire.data.features.search.storage.RecentSearchDao_Impl;
import com.privovik.squire.data.features.search.storage.RecentSearchEntity;
import com.privovik.squire.data.features.services.storage.ServicesDao_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoCallDispatcher implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object invoke(Object continuation) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;

        // Kind 0 is the barbers upsert, and it expects a BarbersSyncDao_Impl with a List. Kind 1
        // expects a RecentSearchDao_Impl with one RecentSearchEntity. Any other value falls to the
        // default branch. A mismatched receiver or argument fails with ClassCastException only
        // when invoke runs, not at construction.
        switch (kind) {
            case 0: {
                BarbersSyncDao_Impl dao = (BarbersSyncDao_Impl) receiver;
                ArrayList barbers = (ArrayList) argument;
                Continuation continuation2 = (Continuation) continuation;
                return BarbersSyncDao.DefaultImpls.upsertBarbers(dao, barbers, continuation2);
            }
            case 1: {
                return RecentSearchDao_Impl.invokeUpsert((RecentSearchDao_Impl) receiver,
                        (RecentSearchEntity) argument,
                        (Continuation) continuation);
            }
            // Every kind other than 0 or 1 lands here, so a wrong kind is not rejected. It is
            // treated as a ServicesDao_Impl upsert.
            default: {
                ServicesDao_Impl dao = (ServicesDao_Impl) receiver;
                List list = (List) argument;
                Continuation continuation2 = (Continuation) continuation;
                return UpsertDao.upsertImpl(dao, list, continuation2);
            }
        }
    }

    /**
     * The parameter order (receiver, kind, argument) differs from the field order.
     * BarbersSyncDao_Impl passes (this, 0, barbers).
     */
    public DaoCallDispatcher(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
