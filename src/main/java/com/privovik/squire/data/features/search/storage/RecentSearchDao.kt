/*
 * Room DAO for the recent_search table; upsertAtTimestamp builds an entity from a RecentSearch and a
 * timestamp and passes it to upsert.
 */
package com.privovik.squire.data.features.search.storage

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovik.common.data.storage.UpsertDao

@Dao
abstract class RecentSearchDao : UpsertDao<RecentSearchEntity>() {

    @Query("SELECT * FROM recent_search ORDER BY addedAtTs DESC")
    abstract suspend fun getAll(): List<RecentSearchEntity>

    @Query("DELETE FROM recent_search")
    abstract fun deleteAll()

    @Transaction
    open suspend fun upsertAtTimestamp(search: RecentSearch, addedAtTs: Long) {
        // The type is stored as its enum toString, e.g. BARBER, which RoomRecentSearch turns back
        // with valueOf.
        upsert(RecentSearchEntity(
            search.sourceObjectId,
            search.shopId,
            search.searchText,
            addedAtTs,
            search.type.toString()))
    }
}
