/*
 * Supplies one DAO from a SquireDatabase through the javax.inject Provider interface, with the DAO
 * chosen by the index fixed at construction. Each get() call checks that the database is non-null
 * and then returns whatever the database's matching getter returns.
 */
package com.privovik.squire.data.storage;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DaoProvider implements Provider {

    public final int index;
    public final SquireDatabase database;

    public DaoProvider(SquireDatabase squireDatabase, int index) {
        this.index = index;
        this.database = squireDatabase;
    }

    @Override
    public final Object get() {
        int index = this.index;
        SquireDatabase squireDatabase = this.database;
        // Indexes 0 to 4 pick barbers query, barbers sync, payment cards, services and recent
        // search in that order. Any other index, such as 5, -1 or 99, falls to the default branch
        // and yields the location filter DAO rather than failing.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getBarbersQueryDao();
            case 1:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getBarbersSyncDao();
            case 2:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getPaymentCardsDao();
            case 3:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getServicesDao();
            case 4:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getRecentSearchDao();
            default:
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.getLocationFilterDao();
        }
    }
}
