/*
 * Reads the first row of a StoreDaoImpl query into a StoreEntity, or returns null when the result
 * is empty. Text columns map SQL NULL to null, the address column is parsed into an Address with a
 * new Gson instance, and status goes through StoreDaoImpl.statusFromString. The cursor is closed
 * on every exit, and the query returns to Room's pool only in finalize, so the callable can run
 * repeatedly.
 */
package app.store2;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model3.StoreEntity;
import app.topup.model.Address;
import app.transaction.TransactionStatus;

public final class StoreProfileCallable implements Callable {
    public final StoreDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StoreProfileCallable(StoreDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        StoreDaoImpl storeDao = this.dao;
        RoomDatabase database = storeDao.database;
        Cursor cursor = database.query(this.query);

        StoreEntity result;
        try {
            // All eight columns must be in the result; getColumnIndexOrThrow throws otherwise.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int indexOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int indexAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int indexTotalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
            int indexLastRequestTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastRequestTime");
            int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            StoreEntity entity;
            // Rows after the first are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(indexId) ? null : cursor.getString(indexId);
                String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                String phoneNumber = cursor.isNull(indexPhoneNumber) ? null : cursor.getString(indexPhoneNumber);
                String ownerName = cursor.isNull(indexOwnerName) ? null : cursor.getString(indexOwnerName);
                String addressJson = cursor.isNull(indexAddress) ? null : cursor.getString(indexAddress);
                // The address column holds the Address object as JSON
                Gson gson = new Gson();
                // Gson returns null for a null string, so a NULL address column gives a null
                // Address; text that is not valid JSON for Address throws and aborts this run.
                Address address = (Address) gson.fromJson(addressJson, Address.class);
                // Primitive double, so totalAmount is read without an isNull check.
                double totalAmount = cursor.getDouble(indexTotalAmount);
                String lastRequestTime = cursor.isNull(indexLastRequestTime) ? null : cursor.getString(indexLastRequestTime);
                // The status string is passed on even when the column is NULL; how that case is
                // handled is up to statusFromString.
                TransactionStatus status = StoreDaoImpl.statusFromString(storeDao, cursor.getString(indexStatus));
                entity = new StoreEntity(id, name, phoneNumber, ownerName, address, totalAmount, lastRequestTime, status);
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
     * Releases the pooled query only on garbage collection, after which call must not run.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
