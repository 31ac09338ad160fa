/*
 * Builds Room's open helper for the two tables from the column maps in BazaarAgentDatabase, so
 * table creation, dropping, schema checks, change tracking and clearing all follow the same maps.
 * When the file's version is older, Room runs the registered migrations and then onValidateSchema
 * compares each table with the maps. On open, the database is stored and the invalidation tracker
 * started before any user callback runs. DAOs are made lazily, once per database object.
 */
package com.tech.bazaar.agent.data.source.local.storage.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.dao.ItemDao;
import app.storage.dao.ItemDaoImpl;
import app.storage.dao.LocationDao;
import app.storage.dao.LocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * What Room's builder loads for BazaarAgentDatabase (it looks the class up by the name
 * BazaarAgentDatabase_Impl): the open helper with the schema of the two tables, the invalidation
 * tracker over them, and the DAO getters returning the project's DAO implementations.
 */
public final class BazaarAgentDatabase_Impl extends BazaarAgentDatabase {
  /** Identifies this schema in room_master_table; a file written under another schema fails the check. */
  public static final String IDENTITY_HASH = "bazaar-agent-v7-item-location";

  /**
   * Volatile so that the unlocked first check in itemDao sees a DAO that another thread has fully
   * built.
   */
  private volatile ItemDao _itemDao;

  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // createTableSql adds PRIMARY KEY(`id`) to each table, which is what onValidateSchema
        // expects later.
        for (String table : TABLES.keySet()) {
          db.execSQL(createTableSql(table));
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper reads this single row back on each open and compares it with
        // IDENTITY_HASH, which is passed to it below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two mapped tables are dropped, so stored basket and location rows are lost;
        // callbacks hear of it after the tables are gone.
        for (String table : TABLES.keySet()) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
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
        // The database field and the tracker are set up first, so a callback's onOpen can already
        // query and write through this database.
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
        // After a migration each table must hold the columns the DAOs read, with the same types,
        // nullability and key.
        for (Map.Entry<String, ? extends Map<String, String>> table : TABLES.entrySet()) {
          final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>();
          for (Map.Entry<String, String> column : table.getValue().entrySet()) {
            final String definition = column.getValue();
            // "INTEGER NOT NULL" gives type INTEGER with notNull true, and "TEXT" gives TEXT with
            // notNull false; only the id column gets key position 1.
            final String type = definition.split(" ")[0];
            final boolean notNull = definition.endsWith("NOT NULL");
            final int primaryKeyPosition = column.getKey().equals("id") ? 1 : 0;
            columns.put(column.getKey(), new TableInfo.Column(column.getKey(), type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo expected = new TableInfo(table.getKey(), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo existing = TableInfo.read(db, table.getKey());
          // Any difference, such as a column left with another type or nullability by a migration,
          // fails the check, and Room then won't open the database and reports this text.
          if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table.getKey() + "(" + table.getKey() + ").\n"
                + " Expected:\n" + expected + "\n"
                + " Found:\n" + existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are watched, so observed queries on either table are re-run after writes to
    // it.
    return new InvalidationTracker(this, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES.keySet()) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the checkpoint writes the log into the main file, and VACUUM
      // then shrinks the file. VACUUM can't run inside a transaction, so it is skipped when the
      // caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      // Locking on the database object means two threads that both saw null still share one
      // ItemDaoImpl.
      synchronized (this) {
        if (_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized (this) {
        if (_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }
}
