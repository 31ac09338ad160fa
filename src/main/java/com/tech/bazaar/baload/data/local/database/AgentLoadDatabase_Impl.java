/*
 * Describes two tables in static maps and drives Room's open helper from them. createAllTables,
 * dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables all iterate TABLES,
 * so a column or table added there reaches each of them at once. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the tables and stores IDENTITY_HASH, checks the on-disk
 * schema against the maps, and records the open connection for the tracker. The two DAO getters
 * each create their implementation once, on first call, around this database.
 */
package com.tech.bazaar.baload.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.store2.CollectionDaoImpl;
import app.store2.StoreDao;
import app.store2.StoreDaoImpl;
import app.store2.StoreLocalSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What Room's builder loads for AgentLoadDatabase (found by the name AgentLoadDatabase_Impl): the
 * StoreEntity and CollectionEntity tables the two DAO implementations read and write, and the DAO
 * getters returning them.
 */
public final class AgentLoadDatabase_Impl extends AgentLoadDatabase {
  /**
   * The schema version handed to the RoomOpenHelper delegate.
   */
  public static final int VERSION = 1;

  /** Identifies this schema in room_master_table. */
  public static final String IDENTITY_HASH = "agent-load-v1-store-collection";

  /** Table name to its columns (name to SQL definition), in the order the DAOs bind them. */
  public static final Map<String, Map<String, String>> TABLES = new LinkedHashMap<String, Map<String, String>>();

  /** The key column of each table. */
  public static final Map<String, String> PRIMARY_KEYS = new HashMap<String, String>();

  static {
    // LinkedHashMap keeps insertion order, so createTableSql writes the columns in this order.
    // Each definition has the form "TYPE NOT NULL", which onValidateSchema splits into a type and
    // a nullability flag.
    final Map<String, String> store = new LinkedHashMap<String, String>();
    store.put("id", "TEXT NOT NULL");
    store.put("name", "TEXT NOT NULL");
    store.put("phoneNumber", "TEXT NOT NULL");
    store.put("ownerName", "TEXT NOT NULL");
    store.put("address", "TEXT NOT NULL");
    store.put("totalAmount", "REAL NOT NULL");
    store.put("lastRequestTime", "TEXT NOT NULL");
    store.put("status", "TEXT NOT NULL");
    TABLES.put("StoreEntity", store);
    PRIMARY_KEYS.put("StoreEntity", "id");
    // This table is keyed by topupNumber, not by an id column. storeId is a plain TEXT column with
    // no foreign key, which matches the empty foreign-key set that onValidateSchema expects.
    final Map<String, String> collection = new LinkedHashMap<String, String>();
    collection.put("topupNumber", "TEXT NOT NULL");
    collection.put("storeId", "TEXT NOT NULL");
    collection.put("userId", "TEXT NOT NULL");
    collection.put("requestedAmount", "REAL NOT NULL");
    collection.put("pinCode", "TEXT NOT NULL");
    collection.put("createdAt", "TEXT NOT NULL");
    collection.put("status", "TEXT NOT NULL");
    collection.put("fulfillmentResponseStatus", "TEXT NOT NULL");
    collection.put("reason", "TEXT NOT NULL");
    TABLES.put("CollectionEntity", collection);
    PRIMARY_KEYS.put("CollectionEntity", "topupNumber");
  }

  /**
   * Filled lazily in agentLoadDao under the instance lock; volatile, so a thread that skips the
   * lock sees a fully set reference.
   */
  private volatile StoreLocalSource _agentLoadDao;

  private volatile StoreDao _storeDao;

  /**
   * Example: StoreEntity yields CREATE TABLE IF NOT EXISTS `StoreEntity` (`id` TEXT NOT NULL, ...,
   * `status` TEXT NOT NULL, PRIMARY KEY(`id`)). The comma after the last column is valid only
   * because the PRIMARY KEY clause always follows it. A name that is not in TABLES makes the loop
   * throw NullPointerException.
   */
  public static String createTableSql(String table) {
    final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table).append("` (");
    for (Map.Entry<String, String> column : TABLES.get(table).entrySet()) {
      sql.append('`').append(column.getKey()).append("` ").append(column.getValue()).append(", ");
    }
    return sql.append("PRIMARY KEY(`").append(PRIMARY_KEYS.get(table)).append("`))").toString();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES.keySet()) {
          db.execSQL(createTableSql(table));
        }
        // room_master_table holds the identity hash that RoomOpenHelper compares with
        // IDENTITY_HASH when it opens the file; INSERT OR REPLACE keeps one row under that id even
        // if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES.keySet()) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Each registered callback is told that the tables were dropped; the null check covers a
        // database with no callback list.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the tracker is initialised on it before any callback's
        // onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Map.Entry<String, Map<String, String>> table : TABLES.entrySet()) {
          final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>();
          for (Map.Entry<String, String> column : table.getValue().entrySet()) {
            final String definition = column.getValue();
            // Example: "REAL NOT NULL" gives type REAL and notNull true. The key column gets
            // primary-key position 1 and every other column 0, because each table has a
            // single-column key.
            final String type = definition.split(" ")[0];
            final boolean notNull = definition.endsWith("NOT NULL");
            final int primaryKeyPosition = column.getKey().equals(PRIMARY_KEYS.get(table.getKey())) ? 1 : 0;
            columns.put(column.getKey(), new TableInfo.Column(column.getKey(), type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo expected = new TableInfo(table.getKey(), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo existing = TableInfo.read(db, table.getKey());
          // The first table that differs ends the loop with a failed result that carries both
          // descriptions; the tables after it are not checked.
          if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table.getKey() + "(" + table.getKey() + ").\n"
                + " Expected:\n" + expected + "\n"
                + " Found:\n" + existing);
          }
        }
        // Reached only when every table in TABLES matched what is on disk.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from config.name, and the factory chosen on the builder opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The DAOs' flows name the tables in lower case; the tracker matches names case-insensitively.
    return new InvalidationTracker(this, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String table : TABLES.keySet()) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file. VACUUM
      // runs only outside any enclosing transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StoreLocalSource agentLoadDao() {
    // Double-checked: the unlocked read returns an existing instance, and the re-check under the
    // lock lets only one of two racing threads build the CollectionDaoImpl.
    if (_agentLoadDao != null) {
      return _agentLoadDao;
    } else {
      synchronized (this) {
        if (_agentLoadDao == null) {
          _agentLoadDao = new CollectionDaoImpl(this);
        }
        return _agentLoadDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    // The same pattern as agentLoadDao, here building StoreDaoImpl.
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized (this) {
        if (_storeDao == null) {
          _storeDao = new StoreDaoImpl(this);
        }
        return _storeDao;
      }
    }
  }
}
