/*
 * Room queries over the barbers cache. @Transaction loads each barber row together with its
 * Instagram photo rows, and a shop's barbers come back sorted by their order column.
 */
package com.privovik.squire.data.features.barbers.storage

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * Reads cached barbers with their Instagram photos.
 */
@Dao
interface BarbersQueryDao {

    @Transaction
    @Query("""
      SELECT * FROM Barbers
        WHERE shopId = :shopId
        ORDER BY `order`
    """)
    suspend fun getBarbersByShopId(shopId: String): List<BarberAggregated>

    @Transaction
    @Query("""
      SELECT * FROM Barbers
        WHERE id = :barberId
    """)
    /**
     * Null when no cached barber has that id.
     */
    suspend fun getBarberById(barberId: String): BarberAggregated?
}
