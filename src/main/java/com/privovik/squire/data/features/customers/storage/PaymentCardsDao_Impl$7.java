/*
 * Empties payment_cards through the DAO's shared delete-all statement inside a transaction.
 */
package com.privovik.squire.data.features.customers.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class PaymentCardsDao_Impl$7 implements Callable<Unit> {
	public final PaymentCardsDao_Impl dao;

	@Override
	public Unit call() {
		SharedSQLiteStatement stmtAll = dao.deleteAllQuery;
		SharedSQLiteStatement _stmt = dao.deleteAllQuery;
		// The statement is acquired before the transaction starts and released in finally after it
		// ends, so the cached statement is freed even when the delete throws.
		SupportSQLiteStatement _stmtStatement = stmtAll.acquire();
		dao.database.beginTransaction();
		try {
			_stmtStatement.executeUpdateDelete();
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
			_stmt.release(_stmtStatement);
		}
	}

	public PaymentCardsDao_Impl$7(PaymentCardsDao_Impl dao) {
		this.dao = dao;
	}
}
