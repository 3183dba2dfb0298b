package com.privovik.squire.data.storage

import androidx.room.RoomDatabase
import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao
import com.privovik.squire.data.features.search.storage.RecentSearchDao
import com.privovik.squire.data.features.search.storage.location.LocationFilterDao
import com.privovik.squire.data.features.services.storage.ServicesDao

/**
 * The app's local database: cached barbers with their Instagram photos, payment cards, services,
 * recent searches and the location filter. Room builds SquireDatabase_Impl for it.
 */
abstract class SquireDatabase : RoomDatabase() {

    abstract fun getBarbersQueryDao(): BarbersQueryDao

    abstract fun getBarbersSyncDao(): BarbersSyncDao

    abstract fun getPaymentCardsDao(): PaymentCardsDao

    abstract fun getServicesDao(): ServicesDao

    abstract fun getRecentSearchDao(): RecentSearchDao

    abstract fun getLocationFilterDao(): LocationFilterDao

    companion object {
        const val NAME = "squire.db"
    }
}
