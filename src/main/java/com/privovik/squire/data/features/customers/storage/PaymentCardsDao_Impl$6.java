package com.privovik.squire.data.features.customers.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one card row by its primary key through the deletion adapter, inside a transaction.
 */
class PaymentCardsDao_Impl$6 implements Callable<Unit> {
	public final PaymentCardsDao_Impl dao;
	public final PaymentCardEntity entity;

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			new PaymentCardsDao_Impl$2(dao.database).handle(entity);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}

	public PaymentCardsDao_Impl$6(PaymentCardsDao_Impl dao, PaymentCardEntity entity) {
		this.entity = entity;
		this.dao = dao;
	}
}
