/*
 * Runs a Room query and returns column 0 of the first row as a Long, or null when there are no
 * rows or the value is NULL; the cursor is closed and the query released afterward.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns a long.
*/
public final class FirstLongQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final ItemDaoImpl dao;

  public FirstLongQuery(ItemDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final RoomDatabase database = dao.database;
    final Cursor _cursor = database.query(_statement);
	
    try {
      final Long _result;

      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Read with getLong, so a value past the int range, such as 3000000000, keeps its size.
          _result = _cursor.getLong(0);
        }
      } else {
      	  _result = null;
      }
	
      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.release();
    }
  }
}
