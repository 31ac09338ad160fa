package app.storage.dao;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import java.util.concurrent.Callable;

import p4.q_2;

import qs.s_2;

public final class LocationInsertCallable implements Callable {
  public final LocationEntity location;

  public final LocationDaoImpl dao;

  public LocationInsertCallable(LocationDaoImpl dao, LocationEntity location) {
    this.dao = dao;
    this.location = location;
  }

  @Override
  public final Object call() throws Exception {
    final q_2 database = dao.database;
    // begin transaction
    database.c();
    try {
      // Because the adapter uses INSERT OR REPLACE, a location whose key already exists overwrites
      // that row. If this throws, the success mark is skipped.
      dao.insertAdapter.e(location);
      // mark the transaction successful
      dao.database.n();
      return s_2.a;
    } finally {
      // end transaction
      dao.database.j();
    }
  }
}
