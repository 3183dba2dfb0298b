/*
 * Runs the bound select over payment_cards within a transaction and maps each cursor row into a
 * PaymentCardEntity, returning the rows in cursor order. The query object arrives already bound
 * from the caller, and this callable owns its release: the cursor is closed and the query released
 * in finally whether mapping succeeds or throws.
 */
package com.privovik.squire.data.features.customers.storage;

import android.database.Cursor;

import com.privovik.common.data.payment.cards.PaymentCard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

class PaymentCardsDao_Impl$8 implements Callable<List<PaymentCardEntity>> {
	public final PaymentCardsDao_Impl dao;
	public final RoomSQLiteQuery statement;

	@Override
	public List<PaymentCardEntity> call() {
		dao.database.beginTransaction();
		PaymentCardEntity item;
		String tmpId;
		String tmpCustomerId;
		PaymentCard.Brand tmpBrand;
		boolean tmpIsDefault;
		String tmpLast4;
		int tmpExpirationMonth;
		int tmpExpirationYear;
		try {
			Cursor cur = DBUtil.query(dao.database, statement, false, null);
			try {
				// Column indexes are looked up once by name, and the lookup throws if the result
				// set lacks any of these columns.
				int idIndex = CursorUtil.getColumnIndexOrThrow(cur, "id");
				int customerIdIndex = CursorUtil.getColumnIndexOrThrow(cur, "customerId");
				int brandIndex = CursorUtil.getColumnIndexOrThrow(cur, "brand");
				int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cur, "isDefault");
				int last4Index = CursorUtil.getColumnIndexOrThrow(cur, "last4");
				int expirationMonthIndex = CursorUtil.getColumnIndexOrThrow(cur, "expirationMonth");
				int expirationYearIndex = CursorUtil.getColumnIndexOrThrow(cur, "expirationYear");
				// The list is sized to the row count up front, so zero rows yields an empty list
				// rather than null.
				List<PaymentCardEntity> _result = new ArrayList<PaymentCardEntity>(cur.getCount());
				while (cur.moveToNext()) {
					if (cur.isNull(idIndex)) {
						tmpId = null;
					} else {
						tmpId = cur.getString(idIndex);
					}
					if (cur.isNull(customerIdIndex)) {
						tmpCustomerId = null;
					} else {
						tmpCustomerId = cur.getString(customerIdIndex);
					}
					// Brand text goes through the DAO's converter; any text outside the known
					// names, such as lowercase "visa", throws IllegalArgumentException and aborts
					// the whole read.
					tmpBrand = PaymentCardsDao_Impl.__PaymentCard_Brand_stringToEnum(dao, cur.getString(brandIndex));
					// Any non-zero integer reads as true, so a stored 1 gives true and a stored 0
					// gives false.
					tmpIsDefault = cur.getInt(isDefaultIndex) != 0;
					if (cur.isNull(last4Index)) {
						tmpLast4 = null;
					} else {
						tmpLast4 = cur.getString(last4Index);
					}
					tmpExpirationMonth = cur.getInt(expirationMonthIndex);
					tmpExpirationYear = cur.getInt(expirationYearIndex);
					item = new PaymentCardEntity(tmpId,tmpCustomerId,tmpBrand,tmpIsDefault,tmpLast4,tmpExpirationMonth,tmpExpirationYear);
					_result.add(item);
				}
				dao.database.setTransactionSuccessful();
				return _result;
			} finally {
				cur.close();
				statement.release();
			}
		} finally {
			dao.database.endTransaction();
		}
	}

	public PaymentCardsDao_Impl$8(PaymentCardsDao_Impl dao, RoomSQLiteQuery statement) {
		this.statement = statement;
		this.dao = dao;
	}
}
