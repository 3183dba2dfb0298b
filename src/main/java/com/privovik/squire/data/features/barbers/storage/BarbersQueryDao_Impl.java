/*
 * Reads barbers, with each one's Instagram photos, from a SQLite database, either every barber of
 * a shop or a single barber. Each query method builds a statement and wraps the row mapping in a
 * Callable, which is handed to CoroutinesRoom.b along with the caller's param1. Inside the callable the
 * cursor is read twice. The first pass puts one empty photo list per barber id into a shared ArrayMap.
 * The relationship method then fills those lists from barbers_instagram_photos, in chunks when
 * there are many ids. The second pass builds each BarberEntity and pairs it with its list in a
 * BarberAggregated.
 */
package com.privovik.squire.data.features.barbers.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.privovik.common.data.storage.converters.DateConvertersKt;
import com.privovik.common.data.storage.converters.LocalDateTimeConverter;
import com.privovik.squire.data.features.common.storage.NameEmbeddedEntity;
import com.privovik.squire.data.features.common.storage.PhotoEmbeddedEntity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.collection.ArrayMap;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BarbersQueryDao_Impl implements BarbersQueryDao {
    // Every query goes through this handle, both from the callables and from the relationship
    // fetch they call.
    public final RoomDatabase __db;

    // Timestamp conversion is written inline in both query methods; this field is only touched
    // through getClass().
    public final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

    public BarbersQueryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Returns what CoroutinesRoom.b returns for a callable that yields every barber of the shop as
    // BarberAggregated values, in the order of their `order` column.
    @Override
    public Object getBarbersByShopId(final String shopId, final Continuation param1) {
        // The column name order is a SQL keyword, so it must stay quoted in backticks in ORDER BY.
        final String _sql = "\n      SELECT * FROM Barbers\n        WHERE shopId = ?\n        ORDER BY `order`\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null shopId takes a separate binding call from a non-null one; both bind parameter 1,
        // the only placeholder.
        if (shopId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shopId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The callable, a new CancellationSignal and param1 are all handed to CoroutinesRoom.b; no query work
        // happens before that call.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ArrayList<BarberAggregated>>() {
            public ArrayList<BarberAggregated> call() throws Exception {
                // Calls on __db enclose the read: c() runs first, q() runs only if every row maps
                // without throwing, and f() runs in the finally in every case.
                __db.beginTransaction();
                try {
                    // The same statement is executed once, but its cursor is traversed twice, so
                    // it must be a cursor that can be repositioned.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are looked up by name once, so each row read below is a
                        // plain index access whatever the table's column order is.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfInstagramNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramNickName");
                        final int _cursorIndexOfNextAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAvailableTime");
                        final int _cursorIndexOfRequiresPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresPasscode");
                        final int _cursorIndexOfAllowMultipleServices = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultipleServices");
                        final int _cursorIndexOfAdvanceCancelMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceCancelMinutes");
                        final int _cursorIndexOfAdvanceBookDays = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceBookDays");
                        final int _cursorIndexOfTipEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tipEnabled");
                        final int _cursorIndexOfCanCustomerCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustomerCancel");
                        final int _cursorIndexOfBookNoPay = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNoPay");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                        // Map from barber id to that barber's photo list, shared between the first
                        // pass, the relationship fetch and the second pass.
                        final ArrayMap _collectionInstagramPhotos = new ArrayMap();
                        // First pass: one list per distinct id. If two rows carried the same id
                        // they would share one list, since an existing entry is reused, not
                        // replaced.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotosCollection = (ArrayList<BarberInstagramPhotoEntity>) _collectionInstagramPhotos.getOrDefault(_tmpKey, null);
                            if (_tmpInstagramPhotosCollection == null) {
                                _tmpInstagramPhotosCollection = new ArrayList<BarberInstagramPhotoEntity>();
                                _collectionInstagramPhotos.put(_tmpKey, _tmpInstagramPhotosCollection);
                            }
                        }
                        // Rewinds to before the first row so that the second loop's moveToNext
                        // starts again at row 0.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in the map in place; the map must already hold every id
                        // before this call, since photos for ids not in it are dropped.
                        __fetchRelationshipbarbersInstagramPhotosAscomGetsquareSqueDataFeaturesBarbersBarberInstagramPhotoEntity(_collectionInstagramPhotos);
                        // Presized to the row count, because exactly one BarberAggregated is added
                        // for each row.
                        final ArrayList<BarberAggregated> _result = new ArrayList<BarberAggregated>(_cursor.getCount());
                        // Second pass: each row becomes one BarberEntity paired with its photo
                        // list.
                        while (_cursor.moveToNext()) {
                            final BarberAggregated _item;
                            final BarberEntity _tmpBarber;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpShopId;
                            if (_cursor.isNull(_cursorIndexOfShopId)) {
                                _tmpShopId = null;
                            } else {
                                _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                            }
                            final long _tmpOrder;
                            // order, advanceCancelMinutes, advanceBookDays and the boolean columns
                            // are read without a null check, unlike the text and time columns.
                            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                            final String _tmpInstagramNickName;
                            if (_cursor.isNull(_cursorIndexOfInstagramNickName)) {
                                _tmpInstagramNickName = null;
                            } else {
                                _tmpInstagramNickName = _cursor.getString(_cursorIndexOfInstagramNickName);
                            }
                            final Long _tmpNextAvailableTime;
                            if (_cursor.isNull(_cursorIndexOfNextAvailableTime)) {
                                _tmpNextAvailableTime = null;
                            } else {
                                _tmpNextAvailableTime = _cursor.getLong(_cursorIndexOfNextAvailableTime);
                            }
                            final LocalDateTime _tmpNextAvailableTime_1;
                            __localDateTimeConverter.getClass();
                            // Stored as epoch milliseconds
                            if (_tmpNextAvailableTime != null) {
                                // Example: a stored 60000 is the instant one minute after the
                                // epoch, shown as a local date-time in DateConvertersKt.zoneId; a
                                // SQL NULL stays null.
                                _tmpNextAvailableTime_1 = LocalDateTime.ofInstant(Instant.ofEpochMilli(_tmpNextAvailableTime), DateConvertersKt.zoneId);
                            } else {
                                _tmpNextAvailableTime_1 = null;
                            }
                            final boolean _tmpRequiresPasscode;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfRequiresPasscode);
                            // Booleans are stored as integers and any non-zero value counts as
                            // true, so 1 or 2 give true and only 0 gives false.
                            _tmpRequiresPasscode = _tmp != 0;
                            final boolean _tmpAllowMultipleServices;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowMultipleServices);
                            _tmpAllowMultipleServices = _tmp_1 != 0;
                            final long _tmpAdvanceCancelMinutes;
                            _tmpAdvanceCancelMinutes = _cursor.getLong(_cursorIndexOfAdvanceCancelMinutes);
                            final int _tmpAdvanceBookDays;
                            // advanceBookDays is read as an int while advanceCancelMinutes is read
                            // as a long, matching the constructor's parameter types.
                            _tmpAdvanceBookDays = _cursor.getInt(_cursorIndexOfAdvanceBookDays);
                            final boolean _tmpTipEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfTipEnabled);
                            _tmpTipEnabled = _tmp_2 != 0;
                            final boolean _tmpCanCustomerCancel;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCustomerCancel);
                            _tmpCanCustomerCancel = _tmp_3 != 0;
                            final boolean _tmpBookNoPay;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfBookNoPay);
                            _tmpBookNoPay = _tmp_4 != 0;
                            final NameEmbeddedEntity _tmpName;
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            // The name object is always built, even when both first and last name
                            // are null.
                            _tmpName = new NameEmbeddedEntity(_tmpFirstName,_tmpLastName);
                            final PhotoEmbeddedEntity _tmpPhoto;
                            // The photo is null only when both url and thumbnailUrl are null; if
                            // just one is set, a PhotoEmbeddedEntity is built with the other left
                            // null.
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpPhoto = null;
                            } else {
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                }
                                final String _tmpThumbnailUrl;
                                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                    _tmpThumbnailUrl = null;
                                } else {
                                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                }
                                _tmpPhoto = new PhotoEmbeddedEntity(_tmpUrl,_tmpThumbnailUrl);
                            }
                            // Arguments follow the constructor's order (name and photo come right
                            // after order), not the order of the columns in the cursor.
                            _tmpBarber = new BarberEntity(_tmpId,_tmpShopId,_tmpOrder,_tmpName,_tmpPhoto,_tmpInstagramNickName,_tmpNextAvailableTime_1,_tmpRequiresPasscode,_tmpAllowMultipleServices,_tmpAdvanceCancelMinutes,_tmpAdvanceBookDays,_tmpTipEnabled,_tmpCanCustomerCancel,_tmpBookNoPay);
                            final ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotosCollection_1;
                            // The id is read again as the map key so that it matches the key
                            // stored in the first pass for this same row.
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpInstagramPhotosCollection_1 = (ArrayList<BarberInstagramPhotoEntity>) _collectionInstagramPhotos.getOrDefault(_tmpKey_1, null);
                            // A fresh empty list stands in when no entry is found, so a
                            // BarberAggregated never receives a null photo list.
                            final ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotos = _tmpInstagramPhotosCollection_1 != null ? _tmpInstagramPhotosCollection_1 : new ArrayList<BarberInstagramPhotoEntity>();
                            _item = new BarberAggregated(_tmpBarber,_tmpInstagramPhotos);
                            _result.add(_item);
                        }
                        // Reached only after all rows have mapped; an exception anywhere above
                        // skips it and goes straight to the finally blocks.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the statement released before the outer finally
                        // calls __db.endTransaction().
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // Reads the Barbers table by id and returns, through CoroutinesRoom.b, a single BarberAggregated or null;
    // it follows the same two-pass pattern as getBarbersByShopId.
    @Override
    public Object getBarberById(final String barberId, final Continuation param1) {
        final String _sql = "\n      SELECT * FROM Barbers\n        WHERE id = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (barberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, barberId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BarberAggregated>() {
            public BarberAggregated call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfInstagramNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramNickName");
                        final int _cursorIndexOfNextAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAvailableTime");
                        final int _cursorIndexOfRequiresPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresPasscode");
                        final int _cursorIndexOfAllowMultipleServices = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMultipleServices");
                        final int _cursorIndexOfAdvanceCancelMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceCancelMinutes");
                        final int _cursorIndexOfAdvanceBookDays = CursorUtil.getColumnIndexOrThrow(_cursor, "advanceBookDays");
                        final int _cursorIndexOfTipEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tipEnabled");
                        final int _cursorIndexOfCanCustomerCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustomerCancel");
                        final int _cursorIndexOfBookNoPay = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNoPay");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                        final ArrayMap _collectionInstagramPhotos = new ArrayMap();
                        // The first pass covers every row the query returns, so photos are fetched
                        // for all of them even though only the first row is mapped below.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotosCollection = (ArrayList<BarberInstagramPhotoEntity>) _collectionInstagramPhotos.getOrDefault(_tmpKey, null);
                            if (_tmpInstagramPhotosCollection == null) {
                                _tmpInstagramPhotosCollection = new ArrayList<BarberInstagramPhotoEntity>();
                                _collectionInstagramPhotos.put(_tmpKey, _tmpInstagramPhotosCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipbarbersInstagramPhotosAscomGetsquareSqueDataFeaturesBarbersBarberInstagramPhotoEntity(_collectionInstagramPhotos);
                        final BarberAggregated _result;
                        // Only the first row is used. With no rows moveToFirst is false and the
                        // result is null; with three rows, rows two and three are ignored.
                        if(_cursor.moveToFirst()) {
                            final BarberEntity _tmpBarber;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpShopId;
                            if (_cursor.isNull(_cursorIndexOfShopId)) {
                                _tmpShopId = null;
                            } else {
                                _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
                            }
                            final long _tmpOrder;
                            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                            final String _tmpInstagramNickName;
                            if (_cursor.isNull(_cursorIndexOfInstagramNickName)) {
                                _tmpInstagramNickName = null;
                            } else {
                                _tmpInstagramNickName = _cursor.getString(_cursorIndexOfInstagramNickName);
                            }
                            final Long _tmpNextAvailableTime;
                            if (_cursor.isNull(_cursorIndexOfNextAvailableTime)) {
                                _tmpNextAvailableTime = null;
                            } else {
                                _tmpNextAvailableTime = _cursor.getLong(_cursorIndexOfNextAvailableTime);
                            }
                            final LocalDateTime _tmpNextAvailableTime_1;
                            __localDateTimeConverter.getClass();
                            // Stored as epoch milliseconds
                            if (_tmpNextAvailableTime != null) {
                                _tmpNextAvailableTime_1 = LocalDateTime.ofInstant(Instant.ofEpochMilli(_tmpNextAvailableTime), DateConvertersKt.zoneId);
                            } else {
                                _tmpNextAvailableTime_1 = null;
                            }
                            final boolean _tmpRequiresPasscode;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfRequiresPasscode);
                            _tmpRequiresPasscode = _tmp != 0;
                            final boolean _tmpAllowMultipleServices;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowMultipleServices);
                            _tmpAllowMultipleServices = _tmp_1 != 0;
                            final long _tmpAdvanceCancelMinutes;
                            _tmpAdvanceCancelMinutes = _cursor.getLong(_cursorIndexOfAdvanceCancelMinutes);
                            final int _tmpAdvanceBookDays;
                            _tmpAdvanceBookDays = _cursor.getInt(_cursorIndexOfAdvanceBookDays);
                            final boolean _tmpTipEnabled;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfTipEnabled);
                            _tmpTipEnabled = _tmp_2 != 0;
                            final boolean _tmpCanCustomerCancel;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanCustomerCancel);
                            _tmpCanCustomerCancel = _tmp_3 != 0;
                            final boolean _tmpBookNoPay;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfBookNoPay);
                            _tmpBookNoPay = _tmp_4 != 0;
                            final NameEmbeddedEntity _tmpName;
                            final String _tmpFirstName;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            }
                            _tmpName = new NameEmbeddedEntity(_tmpFirstName,_tmpLastName);
                            final PhotoEmbeddedEntity _tmpPhoto;
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpPhoto = null;
                            } else {
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                }
                                final String _tmpThumbnailUrl;
                                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                    _tmpThumbnailUrl = null;
                                } else {
                                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                }
                                _tmpPhoto = new PhotoEmbeddedEntity(_tmpUrl,_tmpThumbnailUrl);
                            }
                            _tmpBarber = new BarberEntity(_tmpId,_tmpShopId,_tmpOrder,_tmpName,_tmpPhoto,_tmpInstagramNickName,_tmpNextAvailableTime_1,_tmpRequiresPasscode,_tmpAllowMultipleServices,_tmpAdvanceCancelMinutes,_tmpAdvanceBookDays,_tmpTipEnabled,_tmpCanCustomerCancel,_tmpBookNoPay);
                            final ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotosCollection_1;
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpInstagramPhotosCollection_1 = (ArrayList<BarberInstagramPhotoEntity>) _collectionInstagramPhotos.getOrDefault(_tmpKey_1, null);
                            final ArrayList<BarberInstagramPhotoEntity> _tmpInstagramPhotos = _tmpInstagramPhotosCollection_1 != null ? _tmpInstagramPhotosCollection_1 : new ArrayList<BarberInstagramPhotoEntity>();
                            _result = new BarberAggregated(_tmpBarber,_tmpInstagramPhotos);
                        } else {
                            // No row matched, so the callable returns null, not an empty
                            // aggregate.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // Fills the photo lists already stored in param1 for its keys, adding every
    // barbers_instagram_photos row whose barberId is one of those keys; it returns nothing and
    // changes only those lists.
    public final void __fetchRelationshipbarbersInstagramPhotosAscomGetsquareSqueDataFeaturesBarbersBarberInstagramPhotoEntity(
            ArrayMap param1) {
        final Set<String> _keySet = param1.keySet();
        // An empty key set returns before any SQL is built, so a query with no rows never reaches
        // the database here.
        if (_keySet.isEmpty()) {
            return;
        }
        // Query in chunks of 999 keys to stay within SQLite's bind parameter limit
        if (param1.size() > 999) {
            // Example: 2100 keys give calls of 999, 999 and 102 keys; with exactly 1998 keys the
            // loop makes both calls and the trailing call is skipped.
            ArrayMap param2 = new ArrayMap(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = param1.size();
            while (_mapIndex < _limit) {
                // Each chunk gets the entry at the same index in param1, so the lists filled
                // through a chunk are the ones held by param1.
                param2.put(param1.keyAt(_mapIndex), param1.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipbarbersInstagramPhotosAscomGetsquareSqueDataFeaturesBarbersBarberInstagramPhotoEntity(param2);
                    param2 = new ArrayMap(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; each recursive call has at most 999 keys, so it goes
            // straight to the SQL branch below.
            if(_tmpIndex > 0) {
                __fetchRelationshipbarbersInstagramPhotosAscomGetsquareSqueDataFeaturesBarbersBarberInstagramPhotoEntity(param2);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects only the five columns that are mapped below, in the order that the fixed indices
        // further down rely on.
        _stringBuilder.append("SELECT `barberId`,`caption`,`order`,`url`,`thumbnailUrl` FROM `barbers_instagram_photos` WHERE `barberId` IN (");
        final int _inputSize = _keySet.size();
        // One placeholder per key, comma-separated: three keys give IN (?,?,?).
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list holds the only parameters, so the count equals the number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order starting at index 1; since the result is
        // matched by barberId, that order has no effect on the output.
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A barberId column that cannot be found gives -1, and the method then returns without
            // adding any photos.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "barberId");
            if(_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions 0 to 4 match the SELECT list above; changing that list requires
            // changing these indices.
            final int _cursorIndexOfBarberId = 0;
            final int _cursorIndexOfCaption = 1;
            final int _cursorIndexOfOrder = 2;
            final int _cursorIndexOfUrl = 3;
            final int _cursorIndexOfThumbnailUrl = 4;
            // The query has no ORDER BY, so each list gets photos in the order the cursor returns
            // them, not sorted by their order column.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<BarberInstagramPhotoEntity> _tmpRelation = (ArrayList<BarberInstagramPhotoEntity>) param1.get(_tmpKey);
                // Rows whose barberId has no list in param1 are skipped.
                if (_tmpRelation != null) {
                    final String _tmpBarberId;
                    if (_cursor.isNull(_cursorIndexOfBarberId)) {
                        _tmpBarberId = null;
                    } else {
                        _tmpBarberId = _cursor.getString(_cursorIndexOfBarberId);
                    }
                    final String _tmpCaption;
                    if (_cursor.isNull(_cursorIndexOfCaption)) {
                        _tmpCaption = null;
                    } else {
                        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                    }
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final PhotoEmbeddedEntity _tmpPhoto;
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpThumbnailUrl;
                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null;
                    } else {
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                    }
                    // Unlike the barber's own photo, this one is always built, even when both URLs
                    // are null.
                    _tmpPhoto = new PhotoEmbeddedEntity(_tmpUrl,_tmpThumbnailUrl);
                    final BarberInstagramPhotoEntity _item_1 = new BarberInstagramPhotoEntity(_tmpBarberId,_tmpPhoto,_tmpCaption,_tmpOrder);
                    // Appends to the same list that both query methods later read back from the
                    // map in their second pass.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
