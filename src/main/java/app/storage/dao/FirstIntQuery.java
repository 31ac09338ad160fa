/*
 * Runs a Room query and returns column 0 of the first row as an Integer, falling back to 0 when
 * the query yields no rows.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns an int.
*/
public final class FirstIntQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final ItemDaoImpl dao;

  public FirstIntQuery(ItemDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final RoomDatabase database = dao.database;
    final Cursor _cursor = database.query(_statement);
	
    try {
      final Integer _result;

      if (_cursor.moveToFirst()) {
        final int _tmp;
        // There is no isNull check here, unlike the nullable variant, so a NULL in column 0 goes
        // straight through getInt.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
	      _result = 0;
      }

      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.release();
    }
  }
}
