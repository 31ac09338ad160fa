/*
 * Callable that observeAllStores passes to CoroutinesRoom.createFlow. Each call runs the held
 * query and turns every row into a StoreEntity. Text columns become null when SQL NULL, address
 * JSON is parsed with Gson, and status text goes through StoreDaoImpl.statusFromString. The cursor
 * is closed in finally on every path, while the query itself is released only in finalize, so it
 * stays usable across repeated emissions.
 */
package app.store2;

import android.database.Cursor;

import app.model3.StoreEntity;
import app.topup.model.Address;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

public final class StoreListQuery implements Callable {
    public final StoreDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StoreListQuery(StoreDaoImpl storeDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = storeDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        String string2;
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Each lookup throws if the column is absent, before any row is read.
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
            int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "lastRequestTime");
            int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Presized from the row count; an empty table returns an empty list, not null.
            ArrayList<StoreEntity> arrayList = new ArrayList<StoreEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                string2 = cursor.isNull(n) ? null : cursor.getString(n);
                String string3 = cursor.isNull(n2) ? null : cursor.getString(n2);
                String string4 = cursor.isNull(n3) ? null : cursor.getString(n3);
                String string5 = cursor.isNull(n4) ? null : cursor.getString(n4);
                String addressJson = cursor.isNull(n5) ? null : cursor.getString(n5);
                // The address column holds the address as JSON
                this.dao.mutex.getClass();
                // Gson returns null for a null string or the text null, so such rows get a null
                // address.
                Address address = (Address) new Gson().fromJson(addressJson, Address.class);
                double d = cursor.getDouble(n6);
                String string6 = cursor.isNull(n7) ? null : cursor.getString(n7);
                // status has no isNull check; a null string becomes a null status, and unknown
                // text throws and discards the whole list.
                arrayList.add(new StoreEntity(string2, string3, string4, string5, address, d, string6, StoreDaoImpl.statusFromString(this.dao, cursor.getString(n8))));
            }
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Returns the pooled query only when this callable is garbage collected.
     */
    public final void finalize() {
        this.query.release();
    }
}
