/*
 * Runs the shared delete-synced statement inside a transaction and returns Unit;
 * LocationDaoImpl.deleteSynced hands it to CoroutinesRoom.
 */
package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSyncedCallable implements Callable {
  public final LocationDaoImpl dao;

  public DeleteSyncedCallable(LocationDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
      // The statement is acquired before the transaction opens and released after it ends, in the
      // finally block, so it is handed back even when the delete throws.
      final SupportSQLiteStatement myStatement = dao.deleteSyncedStatement.acquire();
      // begin transaction
      dao.database.beginTransaction();
      try {
          myStatement.executeUpdateDelete();
          // mark the transaction successful
          dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
      } finally {
          // end transaction, then hand the statement back
          dao.database.endTransaction();
          dao.deleteSyncedStatement.release(myStatement);
      }
  }
}
