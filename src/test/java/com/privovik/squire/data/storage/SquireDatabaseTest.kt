/*
 * Runs the storage classes against a fresh in-memory Room database with a hand-driven clock:
 * recent searches dedupe and order by last save, a saved location filter replaces the previous one
 * whole, and services replaced for a shop keep only the last list.
 */
package com.privovik.squire.data.storage

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.privovik.common.Money
import com.privovik.common.time.CurrentTimeProvider
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.search.SearchResult
import com.privovik.squire.data.features.search.storage.RecentSearch
import com.privovik.squire.data.features.search.storage.RoomRecentSearch
import com.privovik.squire.data.features.search.storage.location.LocationFilter
import com.privovik.squire.data.features.search.storage.location.RoomLocationFilterCache
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.services.storage.toService
import java.time.Duration
import java.util.Currency
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquireDatabaseTest {

    /**
     * Shared by both clock methods; tests raise it between saves so each save gets a later
     * timestamp.
     */
    private var time = 1L
    private val clock = object : CurrentTimeProvider {
        override fun currentTimeMillis() = time
        override fun now() = time
    }

    /**
     * runBlocking calls the DAOs on the test thread itself, so Room's main-thread check is turned
     * off; the database is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SquireDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun recentSearchSavedTwiceIsOneRowNewestFirst() = runBlocking {
        val searches = RoomRecentSearch(db.getRecentSearchDao(), clock)
        val shop = RecentSearch("shop-1", "shop-1", "Main St", SearchResult.Type.SHOP)
        val barber = RecentSearch("barber-1", "shop-1", "Sam", SearchResult.Type.BARBER)

        searches.save(shop)
        time = 2
        searches.save(barber)
        time = 3
        searches.save(shop)

        // Shop saved at times 1 and 3, barber at 2: one shop row, with time 3, sorts ahead of the
        // barber.
        assertEquals(listOf(shop, barber), searches.getRecentSearches())
    }

    @Test
    fun locationFilterIsReplacedBySave() = runBlocking {
        val filters = RoomLocationFilterCache(db.getLocationFilterDao(), clock)
        filters.save(LocationFilter(coordinates = LatLon(40.0, -73.0), isNearBy = true))
        val search = RecentSearch("shop-2", "shop-2", "Broadway", SearchResult.Type.SHOP)

        filters.save(LocationFilter(search = search))

        // The read-back has null coordinates and isNearBy false: nothing of the first filter
        // survives the second save.
        assertEquals(LocationFilter(search, null, false), filters.getLocationFilter())
    }

    @Test
    fun defaultServicesReplacedWithoutAppointmentReadBack() = runBlocking {
        val dao = db.getServicesDao()
        val usd = Currency.getInstance("USD")
        fun cut(id: String) = Service.DefaultService(id, "Cut", null, 0, emptyList(), null, false, usd, Money(usd, 3000), Duration.ofMinutes(30))

        dao.replaceServices(listOf(cut("a")), "shop-1", null)
        dao.replaceServices(listOf(cut("b")), "shop-1", null)

        // Only "b" comes back: the second replace removed "a" for the same shop.
        assertEquals(listOf(cut("b")), dao.fetchServices("shop-1", "any").map { it.toService() })
    }
}
