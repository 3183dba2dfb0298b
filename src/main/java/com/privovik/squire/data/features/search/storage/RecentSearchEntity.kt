/*
 * One recent_search row, keyed by sourceObjectId, so there is one row per source object.
 */
package com.privovik.squire.data.features.search.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_search")
class RecentSearchEntity(
    @PrimaryKey
    @JvmField val sourceObjectId: String,
    @JvmField val shopId: String?,
    @JvmField val searchText: String,
    @JvmField val addedAtTs: Long,
    @JvmField val typeAsString: String
)
