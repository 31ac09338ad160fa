package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import qs.s_2;

public final class DeleteSyncedCallable implements Callable {
  public final LocationDaoImpl dao;

  public DeleteSyncedCallable(LocationDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
      // The statement is acquired before the transaction begins, so if this throws, no transaction
      // is open. It is handed back only after the transaction ends, on failure as well.
      final SupportSQLiteStatement myStatement = dao.deleteSyncedStatement.a();
      // begin transaction
      dao.database.c();
      try {
          myStatement.executeUpdateDelete();
          // mark the transaction successful
          dao.database.n();
          return s_2.a;
      } finally {
          // end transaction, then hand the statement back
          dao.database.j();
          dao.deleteSyncedStatement.c(myStatement);
      }
  }
}
