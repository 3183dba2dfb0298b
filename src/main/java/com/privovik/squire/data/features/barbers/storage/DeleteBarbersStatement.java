/*
 * Holds the SQL that removes every barber with a given shopId, bound at index 1.
 */
package com.privovik.squire.data.features.barbers.storage;

import n4.k1_2;
import n4.z0_2;

class DeleteBarbersStatement extends k1_2 {
    public DeleteBarbersStatement(z0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM Barbers WHERE shopId = ?";
    }
}
