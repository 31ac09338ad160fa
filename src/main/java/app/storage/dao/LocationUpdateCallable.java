package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class LocationUpdateCallable implements Callable {
  public final List<LocationEntity> locations;

  public final LocationDaoImpl dao;

  public LocationUpdateCallable(LocationDaoImpl dao, ArrayList<LocationEntity> locations) {
    this.dao = dao;
    this.locations = locations;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase database = dao.database;
    // begin transaction
    database.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter adapter = dao.updateAdapter;
      // one statement is acquired, then bound and run for each location
      // One statement is reused. Each call to bind() rebinds all ten parameters, so no value
      // carries over from the previous location. An empty list runs no update, yet the
      // transaction is still marked successful. Row counts are discarded.
      adapter.handleMultiple(locations);
      // mark the transaction successful
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // end transaction
      database.endTransaction();
    }
  }
}
