/*
 * Shared Room statement that deletes every row of payment_cards; callers acquire it and must
 * release it after executing.
 */
package com.privovik.squire.data.features.customers.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PaymentCardsDao_Impl$3 extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		String query = "DELETE FROM payment_cards";
		return query;
	}

	public PaymentCardsDao_Impl$3(RoomDatabase database) {
		super(database);
	}
}
