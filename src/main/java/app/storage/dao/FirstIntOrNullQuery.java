/*
 * Runs a Room query on the DAO's database and returns column 0 of the first row as an Integer, or
 * null when there are no rows or that value is NULL.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns an Int or Null.
*/
public final class FirstIntOrNullQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final ItemDaoImpl dao;

  public FirstIntOrNullQuery(ItemDaoImpl dao, RoomSQLiteQuery query) {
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
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      }else {
      	  _result = null;
      }
		
      // The finally block closes the cursor and releases the pooled query, so each instance serves
      // a single call.
      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.release();
    }
  }
}
