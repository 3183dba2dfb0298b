/*
 * Holds the SQL that removes every barber with a given shopId, bound at index 1.
 */
package com.privovik.squire.data.features.barbers.storage;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteBarbersStatement extends SharedSQLiteStatement {
    public DeleteBarbersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Barbers WHERE shopId = ?";
    }
}
