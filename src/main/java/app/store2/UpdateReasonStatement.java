/*
 * Shared SQL that sets one store's PENDING collection rows to UNVERIFIED with a reason;
 * placeholder 1 takes the reason and placeholder 2 the storeId.
 */
package app.store2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateReasonStatement extends SharedSQLiteStatement {

    public UpdateReasonStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE collectionentity SET status = 'UNVERIFIED' , reason = ? WHERE storeId = ? and status = 'PENDING'";
    }
}
