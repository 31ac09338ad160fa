package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import p4.h_2;
import p4.q_2;

import qs.s_2;

public final class LocationUpdateCallable implements Callable {
  public final List<LocationEntity> locations;

  public final LocationDaoImpl dao;

  public LocationUpdateCallable(LocationDaoImpl dao, ArrayList<LocationEntity> locations) {
    this.dao = dao;
    this.locations = locations;
  }

  @Override
  public final Object call() throws Exception {
    final q_2 database = dao.database;
    // begin transaction
    database.c();
    try {
      final h_2 adapter = dao.updateAdapter;
      // one statement is acquired, then bound and run for each location
      final SupportSQLiteStatement statement = adapter.a();
      try {
        // One statement is reused. Each call to d() rebinds all ten parameters, so no value
        // carries over from the previous location. An empty list runs no update, yet the
        // transaction is still marked successful. Row counts are discarded.
        for (Object location : locations) {
          adapter.d(statement, location);
          statement.executeUpdateDelete();
        }
      } finally {
        adapter.c(statement);
      }
      // mark the transaction successful
      dao.database.n();
      return s_2.a;
    } finally {
      // end transaction
      database.j();
    }
  }
}
