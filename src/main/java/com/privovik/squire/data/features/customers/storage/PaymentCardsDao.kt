/*
 * Room queries over the payment card table: bulk upsert, lookup and delete by customerId, and
 * reading every row.
 */
package com.privovik.squire.data.features.customers.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PaymentCardsDao {

    /**
     * REPLACE means a card whose id is already stored overwrites that row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cards: List<PaymentCardEntity>)

    /**
     * Returns an empty list when the customer has no stored cards.
     */
    @Transaction
    @Query("SELECT * FROM payment_cards WHERE customerId = ?")
    suspend fun getByCustomerId(customerId: String): List<PaymentCardEntity>

    /**
     * This is not a suspend function, so the delete blocks whichever thread calls it.
     */
    @Query("DELETE FROM payment_cards WHERE id = ?")
    fun deleteById(id: String)

    @Query("DELETE FROM payment_cards")
    suspend fun deleteAll()
}
