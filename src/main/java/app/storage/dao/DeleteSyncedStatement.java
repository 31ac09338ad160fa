/*
 * Supplies the SQL for a reusable statement that deletes every location row whose is_synced flag
 * is 1.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSyncedStatement extends SharedSQLiteStatement {
  public DeleteSyncedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "DELETE FROM locationEntity WHERE is_synced = 1";
    return query;
  }
}
