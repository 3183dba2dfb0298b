/*
 * Room deletion adapter that removes the payment_cards row matched by its id, binding the entity's
 * id as the single argument.
 */
package com.privovik.squire.data.features.customers.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class PaymentCardsDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		String id = ((PaymentCardEntity) entity).id;
		// A null id is bound as SQL NULL, and since `id = NULL` is never true, no row is deleted.
		if (id == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, id);
		}
	}

	public PaymentCardsDao_Impl$2(RoomDatabase database) {
		super(database);
	}

	@Override public final String createQuery() {
		String query = "DELETE FROM `payment_cards` WHERE `id` = ?";
		return query;
	}
}
