/*
 * Builds the Room database once, when the module is constructed, and binds that instance. Each DAO
 * type is then bound to its own provider, and every one of those providers is built over that same
 * database object.
 */
package com.privovik.squire.data.storage

import android.app.Application
import androidx.room.Room
import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao
import com.privovik.squire.data.features.search.storage.RecentSearchDao
import com.privovik.squire.data.features.search.storage.location.LocationFilterDao
import com.privovik.squire.data.features.services.storage.ServicesDao
import javax.inject.Provider
import toothpick.config.Module

/**
 * Installs the database and gives each DAO through a DaoProvider over it. The database is a cache
 * of server data, so a schema change rebuilds it rather than migrating.
 */
class StorageModule(application: Application) : Module() {
    init {
        // build only creates the database object; Room opens the file on first use, so
        // constructing the module does no disk work up front.
        val db = Room.databaseBuilder(application, SquireDatabase::class.java, SquireDatabase.NAME)
            .fallbackToDestructiveMigration()
            .build()
        // toInstance makes every request for SquireDatabase return this one object.
        bind(SquireDatabase::class.java).toInstance(db)
        // Each DAO type is bound to a provider instance, not to a DAO, so Toothpick calls that
        // provider's get when the DAO is injected. Each provider gets its own number, 0 to 5, in
        // the order of these bindings.
        bind(BarbersQueryDao::class.java).toProviderInstance(DaoProvider(db, 0) as Provider<BarbersQueryDao>)
        bind(BarbersSyncDao::class.java).toProviderInstance(DaoProvider(db, 1) as Provider<BarbersSyncDao>)
        bind(PaymentCardsDao::class.java).toProviderInstance(DaoProvider(db, 2) as Provider<PaymentCardsDao>)
        bind(ServicesDao::class.java).toProviderInstance(DaoProvider(db, 3) as Provider<ServicesDao>)
        bind(RecentSearchDao::class.java).toProviderInstance(DaoProvider(db, 4) as Provider<RecentSearchDao>)
        bind(LocationFilterDao::class.java).toProviderInstance(DaoProvider(db, 5) as Provider<LocationFilterDao>)
    }
}
