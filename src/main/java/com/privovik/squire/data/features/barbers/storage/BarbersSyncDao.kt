package com.privovik.squire.data.features.barbers.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Writes the barbers cache: a shop's barbers are deleted and stored again with their photos.
 */
@Dao
interface BarbersSyncDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBarbers(barbers: ArrayList<BarberEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceInstagramPhotos(photos: List<BarberInstagramPhotoEntity>)

    @Query("DELETE FROM Barbers WHERE shopId = :shopId")
    suspend fun deleteBarbersByShop(shopId: String)

    /** The barbers and then their photos, in one transaction. */
    @Transaction
    suspend fun upsertBarbers(barbers: ArrayList<BarberAggregated>) {
        insertBarbers(barbers.mapTo(ArrayList()) { it.barber })
        replaceInstagramPhotos(barbers.flatMap { it.instagramPhotos })
    }
}
