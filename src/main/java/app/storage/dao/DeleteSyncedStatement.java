package app.storage.dao;

import p4.q_2;
import p4.z_2;

public final class DeleteSyncedStatement extends z_2 {
  public DeleteSyncedStatement(q_2 database) {
    super(database);
  }

  /**
   * The SQL has no parameters, so nothing is bound. It removes every row whose is_synced was
   * stored as 1.
   */
  @Override
  public final String b() {
    final String query = "DELETE FROM locationEntity WHERE is_synced = 1";
    return query;
  }
}
