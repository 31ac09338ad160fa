package app.store2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import p4.q_2;
import p4.z_2;

import qs.s_2;

/**
 * Runs the shared DELETE statement once. The row count from executeUpdateDelete is discarded, and
 * s_2.a is returned.
 */
public final class DeleteAllCallable implements Callable {
    public final StoreDaoImpl dao;

    public DeleteAllCallable(StoreDaoImpl storeDaoImpl) {
        this.dao = storeDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        Object object;
        z_2 sharedSQLiteStatement = this.dao.deleteAllStatement;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.a();
        q_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            roomDatabase.n();
            object = s_2.a;
            return object;
        }
        finally {
            roomDatabase.j();
            sharedSQLiteStatement.c(supportSQLiteStatement);
        }
    }
}
