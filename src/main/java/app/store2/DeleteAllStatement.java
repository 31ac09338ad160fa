package app.store2;

import p4.q_2;
import p4.z_2;

/**
 * Removes every row, since there is no WHERE clause; an empty table is left unchanged.
 */
public final class DeleteAllStatement extends z_2 {
    public DeleteAllStatement(q_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM storeentity";
    }
}
