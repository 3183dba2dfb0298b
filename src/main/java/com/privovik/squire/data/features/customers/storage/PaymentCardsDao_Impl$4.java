/*
 * Shared Room statement that deletes the payment_cards row whose id equals its one bound argument;
 * acquire it before binding and release it afterwards.
 */
package com.privovik.squire.data.features.customers.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PaymentCardsDao_Impl$4 extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		String query = "DELETE FROM payment_cards WHERE id = ?";
		return query;
	}

	public PaymentCardsDao_Impl$4(RoomDatabase database) {
		super(database);
	}
}
