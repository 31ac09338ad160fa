/*
 * Inserts one LocationEntity through the DAO's insert adapter inside a transaction and returns
 * Unit; LocationDaoImpl.insertLocation passes it to CoroutinesRoom.
 */
package app.storage.dao;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class LocationInsertCallable implements Callable {
  public final LocationEntity location;

  public final LocationDaoImpl dao;

  public LocationInsertCallable(LocationDaoImpl dao, LocationEntity location) {
    this.dao = dao;
    this.location = location;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase database = dao.database;
    // begin transaction
    database.beginTransaction();
    try {
      // The adapter's SQL is INSERT OR REPLACE, so a row with the same id is replaced rather than
      // rejected. An exception skips the success mark and rolls back.
      dao.insertAdapter.insert(location);
      // mark the transaction successful
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // end transaction
      dao.database.endTransaction();
    }
  }
}
