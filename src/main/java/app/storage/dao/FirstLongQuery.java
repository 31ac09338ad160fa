package app.storage.dao;

import android.database.Cursor;

import p4.q_2;
import p4.x;

import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns a long.
*/
public final class FirstLongQuery implements Callable {
  public final x query;

  public final ItemDaoImpl dao;

  public FirstLongQuery(ItemDaoImpl dao, x query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Both an empty result and a NULL in column 0 of the first row give null. The boxed Long must be
   * checked for null before unboxing.
   */
  @Override
  public final Object call() throws Exception {
    final x _statement = query;
    final q_2 database = dao.database;
    final Cursor _cursor = database.m(_statement);
	
    try {
      final Long _result;

      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
      	  _result = null;
      }
	
      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.m();
    }
  }
}
