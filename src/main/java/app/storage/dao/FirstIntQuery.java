package app.storage.dao;

import android.database.Cursor;

import p4.q_2;
import p4.x;

import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns an int.
*/
public final class FirstIntQuery implements Callable {
  public final x query;

  public final ItemDaoImpl dao;

  public FirstIntQuery(ItemDaoImpl dao, x query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Reads column 0 of the first row only. With no rows the result is 0, so callers cannot tell an
   * empty result from a stored 0. The value is read without an isNull check.
   */
  @Override
  public final Object call() throws Exception {
    final x _statement = query;
    final q_2 database = dao.database;
    final Cursor _cursor = database.m(_statement);
	
    try {
      final Integer _result;

      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
	      _result = 0;
      }

      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.m();
    }
  }
}
