/*
 * Runs observeStoreByCode's query and maps each result row, in cursor order, to a CollectionEntity
 * collected in a list. Columns are located by name before iteration, text columns map SQL NULL to
 * null, and the enum columns are converted by CollectionDaoImpl's string converters. The cursor is
 * closed whether mapping succeeds or throws, and the query itself stays alive until finalize so
 * the Flow can re-run it.
 */
package app.store2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model3.CollectionEntity;
import app.topup.model.CancelReason;
import app.topup.model.FulfillmentStatus;
import app.topup.model.VerificationStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingFulfillmentCallable implements Callable {
    public final CollectionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PendingFulfillmentCallable(CollectionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        CollectionDaoImpl collectionDao = this.dao;
        RoomDatabase database = collectionDao.database;
        Cursor cursor = database.query(this.query);

        ArrayList<CollectionEntity> itemList;
        try {
            // Indices are looked up once so the loop does only positional reads; a missing column
            // throws before any row is read.
            int indexTopup = CursorUtil.getColumnIndexOrThrow(cursor, "topupNumber");
            int indexStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexRequestedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "requestedAmount");
            int indexPinCode = CursorUtil.getColumnIndexOrThrow(cursor, "pinCode");
            int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int indexFulfillmentResponseStatus = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillmentResponseStatus");
            int indexReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");

            // Presized to the row count; zero rows give an empty list, not null.
            itemList = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                String topupNumber = cursor.isNull(indexTopup) ? null : cursor.getString(indexTopup);
                String storeId = cursor.isNull(indexStoreId) ? null : cursor.getString(indexStoreId);
                String userId = cursor.isNull(indexUserId) ? null : cursor.getString(indexUserId);
                // Primitive double, so no isNull check is made for requestedAmount.
                double requestedAmount = cursor.getDouble(indexRequestedAmount);
                String pinCode = cursor.isNull(indexPinCode) ? null : cursor.getString(indexPinCode);
                String createdAt = cursor.isNull(indexCreatedAt) ? null : cursor.getString(indexCreatedAt);
                // A stored enum string outside a converter's names throws, and the whole list for
                // this run is lost instead of that row being skipped.
                VerificationStatus status = CollectionDaoImpl.stringToVerificationStatus(collectionDao, cursor.getString(indexStatus));
                FulfillmentStatus fulfillmentStatus = CollectionDaoImpl.stringToFulfillmentStatus(collectionDao, cursor.getString(indexFulfillmentResponseStatus));
                CancelReason cancelReason = CollectionDaoImpl.stringToFailureReason(collectionDao, cursor.getString(indexReason));

                CollectionEntity item = new CollectionEntity(topupNumber, storeId, userId, requestedAmount, pinCode, createdAt, status, fulfillmentStatus, cancelReason);
                itemList.add(item);
            }
        } finally {
            cursor.close();
        }

        return itemList;
    }

    /**
     * Releases the pooled query on garbage collection; call must not run after that.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
