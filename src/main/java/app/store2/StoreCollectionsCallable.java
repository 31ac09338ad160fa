/*
 * Runs observeStoreById's query, every collectionentity row for one storeId, and returns them as a
 * list of CollectionEntity in cursor order. Column indices are resolved by name first, text
 * columns turn SQL NULL into null, and status, fulfillmentResponseStatus and reason are converted
 * by CollectionDaoImpl's static converters. The cursor is closed in a finally block on each run,
 * while the bound query outlives each call and is released to Room's pool only in finalize.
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

public final class StoreCollectionsCallable implements Callable {
    public final CollectionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StoreCollectionsCallable(CollectionDaoImpl dao, RoomSQLiteQuery query) {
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
            // All nine column names must be present in the result; getColumnIndexOrThrow throws
            // otherwise, before the loop starts.
            int indexTopup = CursorUtil.getColumnIndexOrThrow(cursor, "topupNumber");
            int indexStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexRequestedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "requestedAmount");
            int indexPinCode = CursorUtil.getColumnIndexOrThrow(cursor, "pinCode");
            int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int indexFulfillmentResponseStatus = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillmentResponseStatus");
            int indexReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");

            // Capacity comes from the row count; a store with no rows yields an empty list.
            itemList = new ArrayList<>(cursor.getCount());

            // Visits each row once, starting from the position before the first row.
            while (cursor.moveToNext()) {
                String topupNumber = cursor.isNull(indexTopup) ? null : cursor.getString(indexTopup);
                String storeId = cursor.isNull(indexStoreId) ? null : cursor.getString(indexStoreId);
                String userId = cursor.isNull(indexUserId) ? null : cursor.getString(indexUserId);
                // requestedAmount is a primitive double and is read without an isNull check.
                double requestedAmount = cursor.getDouble(indexRequestedAmount);
                String pinCode = cursor.isNull(indexPinCode) ? null : cursor.getString(indexPinCode);
                String createdAt = cursor.isNull(indexCreatedAt) ? null : cursor.getString(indexCreatedAt);
                // The enum strings go to the converters directly; null becomes null, but unknown
                // text throws IllegalArgumentException and ends the run with no list.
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
     * Releases the query only when this callable is garbage collected, because the Flow may invoke
     * call many times.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
