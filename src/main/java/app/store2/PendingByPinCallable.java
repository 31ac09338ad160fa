/*
 * Runs observeStoresByArea's query and turns the first result row into a CollectionEntity, or null
 * when nothing matches. Column positions are found by name once per run, nullable text columns are
 * read behind an isNull check, and the three enum columns go through CollectionDaoImpl's static
 * string converters. The cursor is closed on every exit from call, while the pooled query is kept
 * for repeated runs and released only in finalize.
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

import java.util.concurrent.Callable;

public final class PendingByPinCallable implements Callable {
    public final CollectionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PendingByPinCallable(CollectionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        CollectionDaoImpl collectionDao = this.dao;
        RoomDatabase database = collectionDao.database;
        Cursor cursor = database.query(this.query);

        CollectionEntity result;
        try {
            // getColumnIndexOrThrow throws if a column is absent from the result, so a table
            // missing any of these nine names fails before a row is read.
            int indexTopup = CursorUtil.getColumnIndexOrThrow(cursor, "topupNumber");
            int indexStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int indexUseId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexRequestedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "requestedAmount");
            int indexPinCode = CursorUtil.getColumnIndexOrThrow(cursor, "pinCode");
            int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int indexFulfillmentResponseStatus = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillmentResponseStatus");
            int indexReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            CollectionEntity entity;
            // Only the first row counts; if several rows share the store and pinCode, the rest are
            // ignored.
            if (cursor.moveToFirst()) {
                String topupNumber = cursor.isNull(indexTopup) ? null : cursor.getString(indexTopup);
                String storeId = cursor.isNull(indexStoreId) ? null : cursor.getString(indexStoreId);
                String userId = cursor.isNull(indexUseId) ? null : cursor.getString(indexUseId);
                // Read without an isNull check because the entity field is a primitive double.
                double requestedAmount = cursor.getDouble(indexRequestedAmount);
                String pinCode = cursor.isNull(indexPinCode) ? null : cursor.getString(indexPinCode);
                String createdAt = cursor.isNull(indexCreatedAt) ? null : cursor.getString(indexCreatedAt);
                // Enum columns are passed to the converters without an isNull check; the
                // converters turn a null string into null and throw IllegalArgumentException on
                // text outside their names, which aborts this run.
                VerificationStatus status = CollectionDaoImpl.stringToVerificationStatus(collectionDao, cursor.getString(indexStatus));
                FulfillmentStatus fulfillmentStatus = CollectionDaoImpl.stringToFulfillmentStatus(collectionDao, cursor.getString(indexFulfillmentResponseStatus));
                CancelReason cancelReason = CollectionDaoImpl.stringToFailureReason(collectionDao, cursor.getString(indexReason));

                entity = new CollectionEntity(topupNumber, storeId, userId, requestedAmount, pinCode, createdAt, status, fulfillmentStatus, cancelReason);
            } else {
                entity = null;
            }

            result = entity;
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * Returns the query to Room's pool only when this callable is garbage collected, since the
     * Flow may call it again after each table change.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
