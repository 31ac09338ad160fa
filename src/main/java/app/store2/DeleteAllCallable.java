/*
 * Callable that StoreDaoImpl.deleteAll passes to CoroutinesRoom.execute. It acquires the DAO's
 * shared delete statement and runs it inside a transaction on the DAO's database. In the finally
 * block it ends the transaction first and then returns the statement to the shared holder, so a
 * throwing delete rolls back and still releases it.
 */
package app.store2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

/**
 * Runs the shared DELETE statement once. The row count from executeUpdateDelete is discarded, and
 * Unit.INSTANCE is returned.
 */
public final class DeleteAllCallable implements Callable {
    public final StoreDaoImpl dao;

    public DeleteAllCallable(StoreDaoImpl storeDaoImpl) {
        this.dao = storeDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        Object object;
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            // Reached only if the delete returns normally; otherwise endTransaction rolls the
            // delete back.
            roomDatabase.setTransactionSuccessful();
            object = Unit.INSTANCE;
            return object;
        }
        finally {
            roomDatabase.endTransaction();
            // Must pair with the acquire above on every path so the shared statement can be handed
            // out again.
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
    }
}
