/*
 * Room shared statement whose SQL removes every row of storeentity; DeleteAllCallable acquires and
 * executes it.
 */
package app.store2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM storeentity";
    }
}
