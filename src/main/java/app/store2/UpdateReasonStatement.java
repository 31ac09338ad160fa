package app.store2;

import app.db.Database;
import app.db.SharedStatement;

public final class UpdateReasonStatement extends SharedStatement {

    public UpdateReasonStatement(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Marks every PENDING row of one store UNVERIFIED. Parameter 1 is the reason and parameter
        // 2 the storeId.
        return "UPDATE collectionentity SET status = 'UNVERIFIED' , reason = ? WHERE storeId = ? and status = 'PENDING'";
    }
}
