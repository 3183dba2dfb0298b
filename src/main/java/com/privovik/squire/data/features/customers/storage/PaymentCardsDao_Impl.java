/*
 * Room-backed implementation of the payment card DAO that owns one insertion adapter and two
 * shared delete statements built against the given database. Each operation either runs inline or
 * hands a callable to CoroutinesRoom.execute, which runs it and resumes the continuation with its
 * result. insertAll, deleteAll and getByCustomerId are suspending and delegate to the numbered
 * callables, which reach back into this object's public fields; deleteById is blocking and
 * executes directly. Brands are stored as their enum constant names and read back through the
 * static converter.
 */
package com.privovik.squire.data.features.customers.storage;

import android.os.CancellationSignal;

import com.privovik.common.data.payment.cards.PaymentCard;

import java.util.List;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentCardsDao_Impl implements PaymentCardsDao {
  /**
   * These fields are public so the callables can reach the database, adapter and statements they
   * run; each is built once here and reused across calls.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter insertionAdapter;
  public final SharedSQLiteStatement deleteAllQuery;
  public final SharedSQLiteStatement deleteByIdQuery;
  public PaymentCardsDao_Impl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a row that collides with an existing one on a unique or primary key
    // replaces it instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `payment_cards` (`id`,`customerId`,`brand`,`isDefault`,`last4`,`expirationMonth`,`expirationYear`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        PaymentCardEntity entity = (PaymentCardEntity) o;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.customerId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.customerId);
        }
        // A null brand is stored as NULL; otherwise the constant's name is stored, so VISA becomes
        // "VISA".
        if (entity.brand == null) {
          statement.bindNull(3);
        } else {
          final String _tmp = __PaymentCard_Brand_enumToString(entity.brand);
          statement.bindString(3, _tmp);
        }
        // isDefault is stored as 1 or 0 and is read back as true for any non-zero value.
        final int _tmp_1 = entity.isDefault ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.last4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.last4);
        }
        statement.bindLong(6, entity.expirationMonth);
        statement.bindLong(7, entity.expirationYear);
      }
    };
    // The deletion adapter is built but never kept or used.
    new PaymentCardsDao_Impl$2(database);
    this.deleteAllQuery = new PaymentCardsDao_Impl$3(database);
    this.deleteByIdQuery = new PaymentCardsDao_Impl$4(database);
  }

  @Override
  public Object insertAll(final List<PaymentCardEntity> cards, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new PaymentCardsDao_Impl$5(this, cards), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new PaymentCardsDao_Impl$7(this), continuation);
  }

  @Override
  public void deleteById(final String id) {
    // This is Room's guard against running this blocking call from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdQuery.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The shared statement is bound before the transaction and released in finally, so it returns
    // to the cache even if the delete throws.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdQuery.release(_stmt);
    }
  }

  @Override
  public Object getByCustomerId(final String customerId,
                                final Continuation<? super List<PaymentCardEntity>> continuation) {
    final String _sql = "SELECT * FROM payment_cards WHERE customerId = ?";
    // The pooled query takes one argument, and the callable releases it once the cursor has been
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (customerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, customerId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag selects Room's transaction context for the read, and the cancellation signal
    // is handed along with the callable.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new PaymentCardsDao_Impl$8(this, _statement), continuation);
  }

  private String __PaymentCard_Brand_enumToString(final PaymentCard.Brand _value) {
    switch (_value) {
      case AMERICAN_EXPRESS: return "AMERICAN_EXPRESS";
      case AMEX: return "AMEX";
      case DINERS_CLUB: return "DINERS_CLUB";
      case DISCOVER: return "DISCOVER";
      case JCB: return "JCB";
      case MASTER_CARD: return "MASTER_CARD";
      case UNION_PAY: return "UNION_PAY";
      case VISA: return "VISA";
      case UNKNOWN: return "UNKNOWN";
      case APPLE_PAY: return "APPLE_PAY";
      case GOOGLE_PAY: return "GOOGLE_PAY";
      // A Brand constant not listed here has no stored form, so writing it throws instead of
      // storing a value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // A null column value maps to a null brand.
  public static PaymentCard.Brand __PaymentCard_Brand_stringToEnum(PaymentCardsDao_Impl dao, final String _value) {
    if (_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive: "VISA" maps to VISA, while "visa" or any unlisted name
    // throws.
    switch (_value) {
      case "AMERICAN_EXPRESS": return PaymentCard.Brand.AMERICAN_EXPRESS;
      case "AMEX": return PaymentCard.Brand.AMEX;
      case "DINERS_CLUB": return PaymentCard.Brand.DINERS_CLUB;
      case "DISCOVER": return PaymentCard.Brand.DISCOVER;
      case "JCB": return PaymentCard.Brand.JCB;
      case "MASTER_CARD": return PaymentCard.Brand.MASTER_CARD;
      case "UNION_PAY": return PaymentCard.Brand.UNION_PAY;
      case "VISA": return PaymentCard.Brand.VISA;
      case "UNKNOWN": return PaymentCard.Brand.UNKNOWN;
      case "APPLE_PAY": return PaymentCard.Brand.APPLE_PAY;
      case "GOOGLE_PAY": return PaymentCard.Brand.GOOGLE_PAY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
