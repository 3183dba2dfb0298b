/*
 * Room DAO for the recent_search table; insert builds an entity from a RecentSearch and a
 * timestamp and passes it to insertIfAbsent.
 */
package com.privovik.squire.data.features.search.storage

import androidx.room.Dao
import androidx.room.Query
import com.privovik.common.data.storage.UpsertDao

@Dao
abstract class RecentSearchDao : UpsertDao<RecentSearchEntity>() {

    @Query("SELECT * FROM recent_search")
    abstract suspend fun getAll(): List<RecentSearchEntity>

    @Query("DELETE FROM recent_search")
    abstract fun deleteAll()

    suspend fun insert(search: RecentSearch, addedAtTs: Long) {
        // The type is stored as its enum toString, e.g. BARBER, which RoomRecentSearch turns back
        // with valueOf.
        insertIfAbsent(RecentSearchEntity(
            search.sourceObjectId,
            search.shopId,
            search.searchText,
            addedAtTs,
            search.type.toString()))
    }
}
