/*
 * Defines the SQLite schema behind SquireDatabase for Room and hands out its six DAOs.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates the
 * six tables. The helper it returns later opens the file and drives those callbacks.
 * createInvalidationTracker registers the same tables for change notification, clearAllTables
 * empties them, and each DAO getter lazily builds one DAO bound to this database and caches it.
 * The table list is repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so all five must change together.
 */
package com.privovik.squire.data.storage;

import android.content.Context;

import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao;
import com.privovik.squire.data.features.barbers.storage.BarbersQueryDao_Impl;
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao;
import com.privovik.squire.data.features.barbers.storage.BarbersSyncDao_Impl;
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao;
import com.privovik.squire.data.features.customers.storage.PaymentCardsDao_Impl;
import com.privovik.squire.data.features.search.storage.RecentSearchDao;
import com.privovik.squire.data.features.search.storage.RecentSearchDao_Impl;
import com.privovik.squire.data.features.search.storage.location.LocationFilterDao;
import com.privovik.squire.data.features.search.storage.location.LocationFilterDao_Impl;
import com.privovik.squire.data.features.services.storage.ServicesDao;
import com.privovik.squire.data.features.services.storage.ServicesDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import kotlin.jvm.internal.Intrinsics;

public final class SquireDatabase_Impl extends SquireDatabase {
  /**
   * The six cached DAO fields start null and are filled once by their getters. They are volatile
   * so that a reference written inside a getter's synchronized block is seen by threads that read
   * the field outside the lock.
   */
  public volatile BarbersQueryDao_Impl _barbersQueryDao;

  public volatile BarbersSyncDao_Impl _barbersSyncDao;

  public volatile PaymentCardsDao_Impl _paymentCardsDao;

  public volatile ServicesDao_Impl _servicesDao;

  public volatile RecentSearchDao_Impl _recentSearchDao;

  public volatile LocationFilterDao_Impl _locationFilterDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate receives schema version 12. The first hash string after the delegate is the
    // same value that createAllTables writes into room_master_table, and the second is the extra
    // hash argument that RoomOpenHelper also takes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `barbers` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `order` INTEGER NOT NULL, `instagramNickName` TEXT, `nextAvailableTime` INTEGER, `requiresPasscode` INTEGER NOT NULL, `allowMultipleServices` INTEGER NOT NULL, `advanceCancelMinutes` INTEGER NOT NULL, `advanceBookDays` INTEGER NOT NULL, `tipEnabled` INTEGER NOT NULL, `canCustomerCancel` INTEGER NOT NULL, `bookNoPay` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `url` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
        // This non-unique index lets lookups of barbers by shopId avoid a full table scan.
        // onValidateSchema expects it under exactly this name, on shopId, in ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_barbers_shopId` ON `barbers` (`shopId`)");
        // The composite key (barberId, url) lets the same photo URL appear once per barber. ON
        // DELETE CASCADE removes a barber's photos with the barber row, but only on connections
        // where onOpen has turned foreign_keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `barbers_instagram_photos` (`barberId` TEXT NOT NULL, `caption` TEXT NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`barberId`, `url`), FOREIGN KEY(`barberId`) REFERENCES `barbers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_cards` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `brand` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `last4` TEXT NOT NULL, `expirationMonth` INTEGER NOT NULL, `expirationYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_cards_customerId` ON `payment_cards` (`customerId`)");
        // The three-column key lets one service id appear once per shop and barber pair. For
        // example, id s1 under barbers b1 and b2 of shop x gives two separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_v2` (`id` TEXT NOT NULL, `shopId` TEXT NOT NULL, `barberId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `isPrepaidOnly` INTEGER NOT NULL, `order` INTEGER NOT NULL, `taxes` TEXT NOT NULL, `currency` TEXT NOT NULL, `cost` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `assignments` TEXT, `categoryId` TEXT, `categoryName` TEXT, `costRangeMin` INTEGER, `costRangeMax` INTEGER, `durationRangeMin` INTEGER, `durationRangeMax` INTEGER, PRIMARY KEY(`id`, `shopId`, `barberId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`sourceObjectId` TEXT NOT NULL, `shopId` TEXT, `searchText` TEXT NOT NULL, `addedAtTs` INTEGER NOT NULL, `typeAsString` TEXT NOT NULL, PRIMARY KEY(`sourceObjectId`))");
        // Every column except id is nullable here, unlike recent_search, where searchText,
        // addedAtTs and typeAsString are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_filter` (`id` TEXT NOT NULL, `sourceObjectId` TEXT, `shopId` TEXT, `searchText` TEXT, `addedAtTs` INTEGER, `typeAsString` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))");
        // Row 42 holds the identity hash of this schema. It is checked against the first string
        // passed to RoomOpenHelper to detect a schema changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '561138a1a7c8a3a7425a64b085d0337b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `barbers`");
        db.execSQL("DROP TABLE IF EXISTS `barbers_instagram_photos`");
        db.execSQL("DROP TABLE IF EXISTS `payment_cards`");
        db.execSQL("DROP TABLE IF EXISTS `services_v2`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        db.execSQL("DROP TABLE IF EXISTS `location_filter`");
        if (SquireDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SquireDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SquireDatabase_Impl.this.mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (SquireDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SquireDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SquireDatabase_Impl.this.mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        SquireDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        SquireDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SquireDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SquireDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SquireDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // DBUtil.dropFtsSyncTriggers runs for this step of the open sequence. Its effect is defined by DBUtil, not here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBarbers = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are the name, the SQL type, the NOT NULL flag and the position in
        // the primary key (0 for none, 1-based otherwise), followed by the default value, where
        // null means none.
        _columnsBarbers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBarbers.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0, null, 1));
        _columnsBarbers.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("instagramNickName", new TableInfo.Column("instagramNickName", "TEXT", false, 0, null, 1));
        _columnsBarbers.put("nextAvailableTime", new TableInfo.Column("nextAvailableTime", "INTEGER", false, 0, null, 1));
        _columnsBarbers.put("requiresPasscode", new TableInfo.Column("requiresPasscode", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("allowMultipleServices", new TableInfo.Column("allowMultipleServices", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("advanceCancelMinutes", new TableInfo.Column("advanceCancelMinutes", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("advanceBookDays", new TableInfo.Column("advanceBookDays", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("tipEnabled", new TableInfo.Column("tipEnabled", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("canCustomerCancel", new TableInfo.Column("canCustomerCancel", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("bookNoPay", new TableInfo.Column("bookNoPay", "INTEGER", true, 0, null, 1));
        _columnsBarbers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsBarbers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsBarbers.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsBarbers.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarbers = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique ascending index on shopId that createAllTables creates. Renaming
        // or dropping that index in one place without the other fails validation.
        _indicesBarbers.add(new TableInfo.Index("index_barbers_shopId", false, Arrays.asList("shopId"), Arrays.asList("ASC")));
        final TableInfo _infoBarbers = new TableInfo("barbers", _columnsBarbers, _foreignKeysBarbers, _indicesBarbers);
        final TableInfo _existingBarbers = TableInfo.read(db, "barbers");
        if (! _infoBarbers.equals(_existingBarbers)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo, so the differing column, key or index shows in the error.
          return new RoomOpenHelper.ValidationResult(false, "barbers(com.privovik.squire.data.features.barbers.storage.BarberEntity).\n"
                  + " Expected:\n" + _infoBarbers + "\n"
                  + " Found:\n" + _existingBarbers);
        }
        final HashMap<String, TableInfo.Column> _columnsBarbersInstagramPhotos = new HashMap<String, TableInfo.Column>(5);
        _columnsBarbersInstagramPhotos.put("barberId", new TableInfo.Column("barberId", "TEXT", true, 1, null, 1));
        _columnsBarbersInstagramPhotos.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
        _columnsBarbersInstagramPhotos.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        // url is key position 2 after barberId at position 1, following PRIMARY KEY(barberId,
        // url). Swapping the positions would make validation fail against the created table.
        _columnsBarbersInstagramPhotos.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, 1));
        _columnsBarbersInstagramPhotos.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarbersInstagramPhotos = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Together they mirror ON DELETE
        // CASCADE ON UPDATE NO ACTION from createAllTables.
        _foreignKeysBarbersInstagramPhotos.add(new TableInfo.ForeignKey("barbers", "CASCADE", "NO ACTION", Arrays.asList("barberId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBarbersInstagramPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBarbersInstagramPhotos = new TableInfo("barbers_instagram_photos", _columnsBarbersInstagramPhotos, _foreignKeysBarbersInstagramPhotos, _indicesBarbersInstagramPhotos);
        final TableInfo _existingBarbersInstagramPhotos = TableInfo.read(db, "barbers_instagram_photos");
        if (! _infoBarbersInstagramPhotos.equals(_existingBarbersInstagramPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "barbers_instagram_photos(com.privovik.squire.data.features.barbers.storage.BarberInstagramPhotoEntity).\n"
                  + " Expected:\n" + _infoBarbersInstagramPhotos + "\n"
                  + " Found:\n" + _existingBarbersInstagramPhotos);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentCards = new HashMap<String, TableInfo.Column>(7);
        _columnsPaymentCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPaymentCards.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, 1));
        _columnsPaymentCards.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
        _columnsPaymentCards.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsPaymentCards.put("last4", new TableInfo.Column("last4", "TEXT", true, 0, null, 1));
        _columnsPaymentCards.put("expirationMonth", new TableInfo.Column("expirationMonth", "INTEGER", true, 0, null, 1));
        _columnsPaymentCards.put("expirationYear", new TableInfo.Column("expirationYear", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentCards = new HashSet<TableInfo.Index>(1);
        // Mirrors the non-unique customerId index created in createAllTables, the only index on
        // payment_cards.
        _indicesPaymentCards.add(new TableInfo.Index("index_payment_cards_customerId", false, Arrays.asList("customerId"), Arrays.asList("ASC")));
        final TableInfo _infoPaymentCards = new TableInfo("payment_cards", _columnsPaymentCards, _foreignKeysPaymentCards, _indicesPaymentCards);
        final TableInfo _existingPaymentCards = TableInfo.read(db, "payment_cards");
        if (! _infoPaymentCards.equals(_existingPaymentCards)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_cards(com.privovik.squire.data.features.customers.storage.PaymentCardEntity).\n"
                  + " Expected:\n" + _infoPaymentCards + "\n"
                  + " Found:\n" + _existingPaymentCards);
        }
        final HashMap<String, TableInfo.Column> _columnsServicesV2 = new HashMap<String, TableInfo.Column>(18);
        // Key positions 1, 2 and 3 for id, shopId and barberId follow the column order of PRIMARY
        // KEY(id, shopId, barberId).
        _columnsServicesV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsServicesV2.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 2, null, 1));
        _columnsServicesV2.put("barberId", new TableInfo.Column("barberId", "TEXT", true, 3, null, 1));
        _columnsServicesV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsServicesV2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsServicesV2.put("isPrepaidOnly", new TableInfo.Column("isPrepaidOnly", "INTEGER", true, 0, null, 1));
        _columnsServicesV2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsServicesV2.put("taxes", new TableInfo.Column("taxes", "TEXT", true, 0, null, 1));
        _columnsServicesV2.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsServicesV2.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, 1));
        _columnsServicesV2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsServicesV2.put("assignments", new TableInfo.Column("assignments", "TEXT", false, 0, null, 1));
        _columnsServicesV2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsServicesV2.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsServicesV2.put("costRangeMin", new TableInfo.Column("costRangeMin", "INTEGER", false, 0, null, 1));
        _columnsServicesV2.put("costRangeMax", new TableInfo.Column("costRangeMax", "INTEGER", false, 0, null, 1));
        _columnsServicesV2.put("durationRangeMin", new TableInfo.Column("durationRangeMin", "INTEGER", false, 0, null, 1));
        _columnsServicesV2.put("durationRangeMax", new TableInfo.Column("durationRangeMax", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesV2 = new HashSet<TableInfo.ForeignKey>(0);
        // services_v2 has no indexes. Adding one to createAllTables requires adding the same one
        // to this set.
        final HashSet<TableInfo.Index> _indicesServicesV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesV2 = new TableInfo("services_v2", _columnsServicesV2, _foreignKeysServicesV2, _indicesServicesV2);
        final TableInfo _existingServicesV2 = TableInfo.read(db, "services_v2");
        if (! _infoServicesV2.equals(_existingServicesV2)) {
          return new RoomOpenHelper.ValidationResult(false, "services_v2(com.privovik.squire.data.features.services.storage.ServiceEntity).\n"
                  + " Expected:\n" + _infoServicesV2 + "\n"
                  + " Found:\n" + _existingServicesV2);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentSearch.put("sourceObjectId", new TableInfo.Column("sourceObjectId", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("shopId", new TableInfo.Column("shopId", "TEXT", false, 0, null, 1));
        _columnsRecentSearch.put("searchText", new TableInfo.Column("searchText", "TEXT", true, 0, null, 1));
        _columnsRecentSearch.put("addedAtTs", new TableInfo.Column("addedAtTs", "INTEGER", true, 0, null, 1));
        _columnsRecentSearch.put("typeAsString", new TableInfo.Column("typeAsString", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(db, "recent_search");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search(com.privovik.squire.data.features.search.storage.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationFilter = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationFilter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocationFilter.put("sourceObjectId", new TableInfo.Column("sourceObjectId", "TEXT", false, 0, null, 1));
        _columnsLocationFilter.put("shopId", new TableInfo.Column("shopId", "TEXT", false, 0, null, 1));
        _columnsLocationFilter.put("searchText", new TableInfo.Column("searchText", "TEXT", false, 0, null, 1));
        _columnsLocationFilter.put("addedAtTs", new TableInfo.Column("addedAtTs", "INTEGER", false, 0, null, 1));
        _columnsLocationFilter.put("typeAsString", new TableInfo.Column("typeAsString", "TEXT", false, 0, null, 1));
        // latitude and longitude are REAL, the only floating-point columns in the schema, and both
        // are nullable.
        _columnsLocationFilter.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsLocationFilter.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationFilter = new TableInfo("location_filter", _columnsLocationFilter, _foreignKeysLocationFilter, _indicesLocationFilter);
        final TableInfo _existingLocationFilter = TableInfo.read(db, "location_filter");
        if (! _infoLocationFilter.equals(_existingLocationFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "location_filter(com.privovik.squire.data.features.search.storage.location.LocationFilterEntity).\n"
                  + " Expected:\n" + _infoLocationFilter + "\n"
                  + " Found:\n" + _existingLocationFilter);
        }
        // Reached only when all six tables match their expected TableInfo.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "561138a1a7c8a3a7425a64b085d0337b", "544290a8e16e2ee56e973bcbc1db2e65");
    final Context context = config.context;
    // Null check on the context taken from config.context before it is handed to the builder.
    Intrinsics.checkNotNullParameter(context, "context");
    // The support configuration carries the context, the database name from config and the open
    // callback built above. Without the callback, none of the create, open or validate steps would
    // run.
    SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _supportConfig = _builder.build();
    // The helper comes from the factory in config.sqliteOpenHelperFactory, so the open callback above runs only when
    // that helper opens the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_supportConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views. The six names that
    // follow are the tables whose writes notify observers, so a new table must be added here to be
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "barbers","barbers_instagram_photos","payment_cards","services_v2","recent_search","location_filter");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit keeps the barberId reference from failing partway
      // while barbers is cleared before barbers_instagram_photos.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `barbers`");
      _db.execSQL("DELETE FROM `barbers_instagram_photos`");
      _db.execSQL("DELETE FROM `payment_cards`");
      _db.execSQL("DELETE FROM `services_v2`");
      _db.execSQL("DELETE FROM `recent_search`");
      _db.execSQL("DELETE FROM `location_filter`");
      // If an exception occurs before this call, endTransaction rolls back all six deletes and
      // leaves every table unchanged.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. FULL copies the write-ahead log
      // into the main file, and the cursor is closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables was called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so the result is empty whatever specs are passed in.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to an empty list, meaning none of them requires type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarbersQueryDao.class, Collections.emptyList());
    _typeConvertersMap.put(BarbersSyncDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentCardsDao.class, Collections.emptyList());
    _typeConvertersMap.put(ServicesDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(LocationFilterDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final BarbersQueryDao getBarbersQueryDao() {
    if (_barbersQueryDao != null) {
      return _barbersQueryDao;
    }
    synchronized (this) {
      if (_barbersQueryDao == null) {
        _barbersQueryDao = new BarbersQueryDao_Impl(this);
      }
      return _barbersQueryDao;
    }
  }

  @Override
  public final BarbersSyncDao getBarbersSyncDao() {
    if (_barbersSyncDao != null) {
      return _barbersSyncDao;
    }
    synchronized (this) {
      if (_barbersSyncDao == null) {
        _barbersSyncDao = new BarbersSyncDao_Impl(this);
      }
      return _barbersSyncDao;
    }
  }

  @Override
  public final LocationFilterDao getLocationFilterDao() {
    if (_locationFilterDao != null) {
      return _locationFilterDao;
    }
    synchronized (this) {
      if (_locationFilterDao == null) {
        _locationFilterDao = new LocationFilterDao_Impl(this);
      }
      return _locationFilterDao;
    }
  }

  @Override
  public final PaymentCardsDao getPaymentCardsDao() {
    if (_paymentCardsDao != null) {
      return _paymentCardsDao;
    }
    synchronized (this) {
      if (_paymentCardsDao == null) {
        _paymentCardsDao = new PaymentCardsDao_Impl(this);
      }
      return _paymentCardsDao;
    }
  }

  @Override
  public final RecentSearchDao getRecentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    }
    synchronized (this) {
      if (_recentSearchDao == null) {
        _recentSearchDao = new RecentSearchDao_Impl(this);
      }
      return _recentSearchDao;
    }
  }

  @Override
  public final ServicesDao getServicesDao() {
    if (_servicesDao != null) {
      return _servicesDao;
    }
    synchronized (this) {
      if (_servicesDao == null) {
        _servicesDao = new ServicesDao_Impl(this);
      }
      return _servicesDao;
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }
}
