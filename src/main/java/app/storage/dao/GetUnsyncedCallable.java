package app.storage.dao;

import android.database.Cursor;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity;

import converter.DateConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns a list of locations.
*/
public final class GetUnsyncedCallable implements Callable {
  public final RoomSQLiteQuery query;

  public final LocationDaoImpl dao;

  public GetUnsyncedCallable(LocationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Reads every row into a LocationEntity; no rows give an empty list. The cursor is closed and
   * the query released whether mapping succeeds or throws.
   */
  @Override
  public final Object call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final RoomDatabase database = dao.database;
    final Cursor _cursor = database.query(_statement);

    try {
      // column indices, looked up by name
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfIsFromMockProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from_mock_provider");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());

      while (_cursor.moveToNext()) {
        final String _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude);
        final String _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude);
        // Booleans are stored as 1 or 0; any non-zero value reads as true.
        final boolean _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        final String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
        final String _tmpAccuracy = _cursor.isNull(_cursorIndexOfAccuracy) ? null : _cursor.getString(_cursorIndexOfAccuracy);
        final boolean _tmpIsFromMockProvider = _cursor.getInt(_cursorIndexOfIsFromMockProvider) != 0;
        final LocationEntity _item = new LocationEntity(_tmpLatitude, _tmpLongitude, _tmpSpeed, _tmpAccuracy, _tmpIsSynced, _tmpIsFromMockProvider);
        // id and both dates are not constructor arguments, so they are set on the built object.
        _item.uuid = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        final Date _createdAt = DateConverter.fromTimestamp(_tmpCreatedAt);
        if (_createdAt == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        }
        _item.createdAt = _createdAt;
        final Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
        final Date _updatedAt = DateConverter.fromTimestamp(_tmpUpdatedAt);
        if (_updatedAt == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        }
        _item.updatedAt = _updatedAt;
        _result.add(_item);
      }

      return _result;
    } finally {
      _cursor.close();
      // release the query
      query.release();
    }
  }
}
