/*
 * Inserts a list of card entities through the DAO's insertion adapter inside one database
 * transaction, so either every row is written or, if an exception is thrown, none is.
 */
package com.privovik.squire.data.features.customers.storage;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class PaymentCardsDao_Impl$5 implements Callable<Unit> {
	public final PaymentCardsDao_Impl dao;
	public final List list;

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			dao.insertionAdapter.insert((List)list);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}

	public PaymentCardsDao_Impl$5(PaymentCardsDao_Impl dao, List list) {
		this.list = list;
		this.dao = dao;
	}
}
