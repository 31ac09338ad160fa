/*
 * Room data access for StoreEntity rows in the storeentity table. Writes go through saveOrders
 * (batch INSERT OR REPLACE via insertAdapter), deleteAll (DeleteAllStatement run by
 * DeleteAllCallable) and reInsertStores (StoreDao's default steps wrapped in withTransaction).
 * Reads return Flows from CoroutinesRoom.createFlow that watch storeentity, so they emit again
 * after any write to that table. Addresses are stored as Gson JSON text and statuses as enum name
 * strings, with statusFromString mapping them back for the readers.
 */
package app.store2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.topup.model.Address;
import app.model3.StoreEntity;
import app.transaction.TransactionStatus;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;


import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class StoreDaoImpl implements StoreDao {
    public final AddressConverter mutex = new AddressConverter();
    public final RoomDatabase database;
    public final DeleteAllStatement deleteAllStatement;
    /**
     * Used by saveOrders; because the SQL is INSERT OR REPLACE, an entity whose key already exists
     * overwrites the stored row instead of failing.
     */
    public final EntityInsertionAdapter insertAdapter;

    public StoreDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase){

            public final String createQuery() {
                return "INSERT OR REPLACE INTO `StoreEntity` (`id`,`name`,`phoneNumber`,`ownerName`,`address`,`totalAmount`,`lastRequestTime`,`status`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Bind indexes follow the column list in createQuery(): id is 1, address is 5, totalAmount is 6
            // and status is 8. Reordering either side puts every later value in the wrong column.
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
                StoreEntity storeEntity = (StoreEntity)object;
                String string2 = storeEntity.id;
                if (string2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, string2);
                }
                if ((string2 = storeEntity.name) == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, string2);
                }
                if ((string2 = storeEntity.phoneNumber) == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, string2);
                }
                if ((string2 = storeEntity.ownerName) == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, string2);
                }
                // The address is stored as JSON
                StoreDaoImpl.this.mutex.getClass();
                Address address = storeEntity.address;
                // Gson writes a null address as the text null, so column 5 is always bound as a
                // string and never as SQL NULL.
                String addressJson = new Gson().toJson(address);
                supportSQLiteStatement.bindString(5, addressJson);
                // totalAmount is a primitive double, so it has no null branch, unlike the text
                // columns.
                supportSQLiteStatement.bindDouble(6, storeEntity.totalAmount);
                if ((string2 = storeEntity.lastRequestTime) == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, string2);
                }
                TransactionStatus transactionStatus = storeEntity.status;
                if (transactionStatus == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    // Each status is stored by its enum name, and statusFromString maps the same
                    // three strings back; any other constant reaches the default branch and
                    // throws, which aborts the whole insert.
                    switch (transactionStatus) {
                        case CANCELLED: {
                            string2 = "CANCELLED";
                            break;
                        }
                        case COMPLETED: {
                            string2 = "COMPLETED";
                            break;
                        }
                        case PENDING: {
                            string2 = "PENDING";
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transactionStatus);
                        }
                    }
                    supportSQLiteStatement.bindString(8, string2);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Created once per DAO and shared by every deleteAll call through DeleteAllCallable.
        this.deleteAllStatement = new DeleteAllStatement(roomDatabase);
    }

    /**
     * Inverse of the status switch in bind: a null column yields a null status, and matching is
     * exact and case-sensitive, so "pending" throws. The getClass call makes a null DAO throw
     * NullPointerException before the value is read.
     */
    public static TransactionStatus statusFromString(StoreDaoImpl storeDaoImpl, String string2) {
        storeDaoImpl.getClass();
        if (string2 == null) {
            return null;
        }
        switch (string2) {
            case "CANCELLED": 
                return TransactionStatus.CANCELLED;
            case "PENDING": 
                return TransactionStatus.PENDING;
            case "COMPLETED": 
                return TransactionStatus.COMPLETED;
            default: 
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string2));
        }
    }

    @Override
    public final Flow observeStoreCodes(String object) {
        // A null id is bound as SQL NULL, and id = NULL never matches, so the flow then yields
        // whatever StoreProfileCallable produces for an empty result.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM storeentity WHERE id = ?", 1);
        if (object == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, object);
        }
        // false means the read is not wrapped in a transaction; the table list decides which
        // writes retrigger StoreProfileCallable.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"storeentity"}, new StoreProfileCallable(this, roomSQLiteQuery));
    }

    @Override
    public final Object reInsertStores(List list, Continuation continuation) {
        // The default reInsertStores steps commit or roll back together because withTransaction
        // runs ReplaceAllFunction inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceAllFunction(this, list), continuation);
    }

    @Override
    public final Flow observeAllStores() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM storeentity", 0);
        // Each emission reruns StoreListQuery on the same query object and produces a full list of
        // stores.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"storeentity"}, new StoreListQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Object saveOrders(final List<? extends StoreEntity> list, Continuation<? super Unit> continuation) {
        Callable callable = new Callable(){

            @Override
            public final Object call() throws Exception {
                StoreDaoImpl storeDaoImpl = StoreDaoImpl.this;
                RoomDatabase roomDatabase = storeDaoImpl.database;
                // setTransactionSuccessful() is reached only when insert(list) returns without throwing; endTransaction() runs on every
                // path.
                roomDatabase.beginTransaction();
                try {
                    // Every entity goes through bind above, so a failure on any one of them, such
                    // as an unexpected status, discards the whole batch.
                    storeDaoImpl.insertAdapter.insert(list);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // true asks Room to run the callable as a transaction-bound write off the caller's thread
        // before the continuation resumes with Unit.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Runs the DELETE through DeleteAllCallable on Room's coroutine executor.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }

}
