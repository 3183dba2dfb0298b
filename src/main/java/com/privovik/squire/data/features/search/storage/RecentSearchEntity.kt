/*
 * One recent_search row, keyed by sourceObjectId, so there is one row per source object.
 */
package com.privovik.squire.data.features.search.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_search")
class RecentSearchEntity(
    @PrimaryKey
    val sourceObjectId: String,
    val shopId: String?,
    val searchText: String,
    val addedAtTs: Long,
    val typeAsString: String
)
