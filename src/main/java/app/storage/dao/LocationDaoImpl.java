/*
 * Implements LocationDao over a RoomDatabase. The constructor builds an insert adapter, an update
 * adapter and a shared delete statement. Each method wraps a Callable and passes it to
 * CoroutinesRoom.execute with the caller's Continuation. The insert, update and delete Callables
 * reach back into this object's public fields, so those fields must be set before any method runs.
 * Both adapters write the same nine columns in the same order, and booleans are stored as 1 or 0,
 * which the is_synced filters in getUnsynced and the delete statement rely on.
 */
package app.storage.dao;

import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

/**
* A DAO that provides function for accessing {@code locationEntity} table.
*/
public final class LocationDaoImpl implements LocationDao {
  /**
   * Shared with the Callables, which open their transactions and queries on it.
   */
  public final RoomDatabase database;

  /**
   * Used by LocationInsertCallable; each insert replaces any row with the same id.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Binds ten parameters per entity: nine column values, then the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Compiled once and shared; DeleteSyncedCallable acquires and releases it around each delete.
   */
  public final DeleteSyncedStatement deleteSyncedStatement;

  public final DateConverter converters = new DateConverter();

  public LocationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `LocationEntity` (`latitude`,`longitude`,`is_synced`,`speed`,`accuracy`,`is_from_mock_provider`,`id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // binds the entity's columns to the statement's parameters
      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
          final LocationEntity entity = (LocationEntity) o;
          // Placeholder numbers follow the column list in the INSERT, from 1 for latitude to 9 for
          // updated_at, so adding a column means updating both.
          if (entity.latitude == null) {
              statement.bindNull(1);
          } else {
              statement.bindString(1, entity.latitude);
          }
          if (entity.longitude == null) {
              statement.bindNull(2);
          } else {
              statement.bindString(2, entity.longitude);
          }
          final int _tmp;
          // Stored as 1 for true and 0 for false, matching the is_synced = 0 and is_synced = 1
          // filters used elsewhere in this DAO.
          _tmp = entity.isSynced ? 1 : 0;
          statement.bindLong(3, _tmp);
          if (entity.speed == null) {
              statement.bindNull(4);
          } else {
              statement.bindString(4, entity.speed);
          }
          if (entity.accuracy == null) {
              statement.bindNull(5);
          } else {
              statement.bindString(5, entity.accuracy);
          }
          final int _tmp_1;
          _tmp_1 = entity.isFromMockProvider ? 1 : 0;
          statement.bindLong(6, _tmp_1);
          if (entity.uuid == null) {
              statement.bindNull(7);
          } else {
              statement.bindString(7, entity.uuid);
          }
          // Dates become Long timestamps through DateConverter, and a null timestamp is bound as
          // SQL NULL.
          final Long _tmp_2;
          final Date date = entity.createdAt;
          _tmp_2 = DateConverter.toTimestamp(date);
          if (_tmp_2 == null) {
              statement.bindNull(8);
          } else {
              statement.bindLong(8, _tmp_2);
          }
          final Long _tmp_3;
          final Date date_1 = entity.updatedAt;
          _tmp_3 = DateConverter.toTimestamp(date_1);
          if (_tmp_3 == null) {
              statement.bindNull(9);
          } else {
              statement.bindLong(9, _tmp_3);
          }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public final String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and report an error
        // instead of replacing rows.
        return "UPDATE OR ABORT `LocationEntity` SET `latitude` = ?,`longitude` = ?,`is_synced` = ?,`speed` = ?,`accuracy` = ?,`is_from_mock_provider` = ?,`id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      // binds the entity's columns, then its id for the WHERE clause
      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
          final LocationEntity entity = (LocationEntity) o;
          if (entity.latitude == null) {
              statement.bindNull(1);
          } else {
              statement.bindString(1, entity.latitude);
          }
          if (entity.longitude == null) {
              statement.bindNull(2);
          } else {
              statement.bindString(2, entity.longitude);
          }
          final int _tmp;
          _tmp = entity.isSynced ? 1 : 0;
          statement.bindLong(3, _tmp);
          if (entity.speed == null) {
              statement.bindNull(4);
          } else {
              statement.bindString(4, entity.speed);
          }
          if (entity.accuracy == null) {
              statement.bindNull(5);
          } else {
              statement.bindString(5, entity.accuracy);
          }
          final int _tmp_1;
          _tmp_1 = entity.isFromMockProvider ? 1 : 0;
          statement.bindLong(6, _tmp_1);
          if (entity.uuid == null) {
              statement.bindNull(7);
          } else {
              statement.bindString(7, entity.uuid);
          }
          final Long _tmp_2;
          final Date date = entity.createdAt;
          _tmp_2 = DateConverter.toTimestamp(date);
          if (_tmp_2 == null) {
              statement.bindNull(8);
          } else {
              statement.bindLong(8, _tmp_2);
          }
          final Long _tmp_3;
          final Date date_1 = entity.updatedAt;
          _tmp_3 = DateConverter.toTimestamp(date_1);
          if (_tmp_3 == null) {
              statement.bindNull(9);
          } else {
              statement.bindLong(9, _tmp_3);
          }
          // Parameter 10 is the WHERE id. Because parameter 7 writes the same uuid, an update
          // never changes a row's id. With a null uuid the WHERE compares id = NULL, which matches
          // no row.
          if (entity.uuid == null) {
              statement.bindNull(10);
          } else {
              statement.bindString(10, entity.uuid);
          }
      }
    };
    this.deleteSyncedStatement = new DeleteSyncedStatement(database);
  }

  @Override
  public final Object insertLocation(LocationEntity location,
      Continuation continuation) {
    // true asks CoroutinesRoom to run the callable inside a transaction.
    return CoroutinesRoom.execute(database, true, new LocationInsertCallable(this, location),
        continuation);
  }

  @Override
  public final Object getUnsynced(Continuation continuation) {
    // There are zero bind arguments, since the filter value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM locationEntity WHERE is_synced = 0", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no wrapping transaction; the CancellationSignal lets the read be cancelled
    // together with the calling coroutine.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GetUnsyncedCallable(this, _statement), continuation);
  }

  @Override
  public final Object deleteSynced(Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteSyncedCallable(this), continuation);
  }

  @Override
  public final Object updateLocations(ArrayList locations,
      Continuation continuation) {
    // All locations are updated by one callable, so the batch runs under a single transaction.
    return CoroutinesRoom.execute(database, true, new LocationUpdateCallable(this, locations),
        continuation);
  }
}
