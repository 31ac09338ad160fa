/*
 * Room data access for CollectionEntity rows, built on one RoomDatabase that its adapters, shared
 * statement and query callables all use. Writes go through an insert-or-replace adapter, an update
 * adapter keyed by topupNumber and a shared reason statement, each inside a transaction run by
 * CoroutinesRoom.execute. Reads acquire a RoomSQLiteQuery, bind its arguments and hand it to a
 * Callable, and CoroutinesRoom wraps that in a Flow that re-runs when the collectionentity table
 * changes. The static converters map the three enum columns to and from their name strings, and
 * the callables call them while reading rows.
 */
package app.store2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import app.model3.CollectionEntity;
import androidx.room.CoroutinesRoom;
import app.topup.model.CancelReason;
import app.topup.model.FulfillmentStatus;
import app.topup.model.VerificationStatus;

import kotlinx.coroutines.flow.Flow;

public final class CollectionDaoImpl implements StoreLocalSource {

    /**
     * Every adapter, statement and callable built from this DAO queries and writes through this
     * one database.
     */
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE, so a row that conflicts with an existing one replaces it instead of
     * failing the insert.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Rewrites all nine columns of the row matched by the entity's topupNumber; UPDATE OR ABORT
     * fails the statement on a constraint conflict.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Marks a store's PENDING rows UNVERIFIED with a reason; updateStore acquires and releases it
     * on each call.
     */
    public final UpdateReasonStatement updateReasonStatement;

    public CollectionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `CollectionEntity` (`topupNumber`,`storeId`,`userId`,`requestedAmount`,`pinCode`,`createdAt`,`status`,`fulfillmentResponseStatus`,`reason`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders 1 to 9 follow the column list in createQuery; a null String field binds
            // SQL NULL, and each enum is stored as its name through the static converters.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                CollectionEntity paramEntity = (CollectionEntity) entity;
                String value = paramEntity.topupNumber;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }

                value = paramEntity.storeId;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = paramEntity.userId;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                // requestedAmount is a primitive double, so it is bound on every row and is never
                // NULL.
                statement.bindDouble(4, paramEntity.requestedAmount);
                value = paramEntity.pinCode;
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }

                value = paramEntity.createdAt;
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value);
                }

                // A null status converts to null and binds NULL; an enum constant outside the
                // converter's switch throws IllegalArgumentException and aborts the whole write.
                value = verificationStatusToString(CollectionDaoImpl.this, paramEntity.status);
                if (value == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value);
                }

                value = fulfillmentStatusToString(CollectionDaoImpl.this, paramEntity.fulfillmentResponseStatus);
                if (value == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value);
                }

                value = failureReasonToString(CollectionDaoImpl.this, paramEntity.reason);
                if (value == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value);
                }
            }
        };
        new AtomicBoolean(false);

        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `CollectionEntity` SET `topupNumber` = ?,`storeId` = ?,`userId` = ?,`requestedAmount` = ?,`pinCode` = ?,`createdAt` = ?,`status` = ?,`fulfillmentResponseStatus` = ?,`reason` = ? WHERE `topupNumber` = ?";
            }

            // Same nine bindings as the insert adapter, plus a tenth for the WHERE clause that
            // reuses the entity's own topupNumber, so the key column is rewritten with the value
            // it already has.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                CollectionEntity paramEntity = (CollectionEntity) entity;
                String value = paramEntity.topupNumber;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }

                value = paramEntity.storeId;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                value = paramEntity.userId;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                statement.bindDouble(4, paramEntity.requestedAmount);
                value = paramEntity.pinCode;
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }

                value = paramEntity.createdAt;
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value);
                }

                value = verificationStatusToString(CollectionDaoImpl.this, paramEntity.status);
                if (value == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value);
                }

                value = fulfillmentStatusToString(CollectionDaoImpl.this, paramEntity.fulfillmentResponseStatus);
                if (value == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value);
                }

                value = failureReasonToString(CollectionDaoImpl.this, paramEntity.reason);
                if (value == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value);
                }

                // If topupNumber is null, the WHERE clause becomes topupNumber = NULL, which is
                // never true in SQL, so no row is updated.
                value = paramEntity.topupNumber;
                if (value == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value);
                }
            }
        };
        this.updateReasonStatement = new UpdateReasonStatement(database);
    }

    /**
     * Maps a VerificationStatus to the exact text stored in the status column; null maps to null,
     * and the dao argument does not affect the result.
     */
    public static String verificationStatusToString(CollectionDaoImpl dao, VerificationStatus status) {
        if (status == null) {
            return null;
        } else {
            String value;

            switch (status) {
                case PENDING:
                    value = "PENDING";
                    break;
                case VERIFIED:
                    value = "VERIFIED";
                    break;
                case UNVERIFIED:
                    value = "UNVERIFIED";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
            }

            return value;
        }
    }

    /**
     * Same rule for FulfillmentStatus: each constant is written as its own name, e.g. COMPLETED
     * becomes "COMPLETED", which stringToFulfillmentStatus maps back.
     */
    public static String fulfillmentStatusToString(CollectionDaoImpl dao, FulfillmentStatus status) {
        if (status == null) {
            return null;
        } else {
            String value;

            switch (status) {
                case PENDING:
                    value = "PENDING";
                    break;
                case COMPLETED:
                    value = "COMPLETED";
                    break;
                case CANCELLED:
                    value = "CANCELLED";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
            }

            return value;
        }
    }

    /**
     * Inverse of failureReasonToString. A String switch compares with equals, so only the five
     * exact names match: a stored "empty" throws IllegalArgumentException while the row is being
     * read, failing the whole query run.
     */
    public static CancelReason stringToFailureReason(CollectionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            CancelReason reason;

            switch (value) {
                case "CODE_NAHI_HAI":
                    reason = CancelReason.CODE_NAHI_HAI;
                    break;
                case "TOPUP_NAHI_CHAHIYE":
                    reason = CancelReason.TOPUP_NAHI_CHAHIYE;
                    break;
                case "EMPTY":
                    reason = CancelReason.EMPTY;
                    break;
                case "SHOP_DOOR_HAI":
                    reason = CancelReason.SHOP_DOOR_HAI;
                    break;
                case "PAISAY_NAHI_HAIN":
                    reason = CancelReason.PAISAY_NAHI_HAIN;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }

            return reason;
        }
    }

    /**
     * Writes each CancelReason as its name, so every value round-trips: SHOP_DOOR_HAI is stored as
     * "SHOP_DOOR_HAI" and read back as SHOP_DOOR_HAI.
     */
    public static String failureReasonToString(CollectionDaoImpl dao, CancelReason reason) {
        if (reason == null) {
            return null;
        } else {
            String value;

            switch (reason) {
                case EMPTY:
                    value = "EMPTY";
                    break;
                case PAISAY_NAHI_HAIN:
                    value = "PAISAY_NAHI_HAIN";
                    break;
                case SHOP_DOOR_HAI:
                    value = "SHOP_DOOR_HAI";
                    break;
                case CODE_NAHI_HAI:
                    value = "CODE_NAHI_HAI";
                    break;
                case TOPUP_NAHI_CHAHIYE:
                    value = "TOPUP_NAHI_CHAHIYE";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + reason);
            }

            return value;
        }
    }

    /**
     * Reads the status column back into VerificationStatus; null stays null and any text besides
     * the three names throws.
     */
    public static VerificationStatus stringToVerificationStatus(CollectionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            VerificationStatus status;

            switch (value) {
                case "VERIFIED":
                    status = VerificationStatus.VERIFIED;
                    break;
                case "UNVERIFIED":
                    status = VerificationStatus.UNVERIFIED;
                    break;
                case "PENDING":
                    status = VerificationStatus.PENDING;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }

            return status;
        }
    }

    /**
     * Reads fulfillmentResponseStatus back into FulfillmentStatus with the same exact-match rules;
     * null stays null.
     */
    public static FulfillmentStatus stringToFulfillmentStatus(CollectionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        } else {
            FulfillmentStatus status;

            switch (value) {
                case "CANCELLED":
                    status = FulfillmentStatus.CANCELLED;
                    break;
                case "PENDING":
                    status = FulfillmentStatus.PENDING;
                    break;
                case "COMPLETED":
                    status = FulfillmentStatus.COMPLETED;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }

            return status;
        }
    }

    /**
     * Emits one CollectionEntity or null: PendingByPinCallable keeps only the first row whose
     * storeId and pinCode match and whose status is the literal 'PENDING', the text
     * verificationStatusToString writes for VerificationStatus.PENDING.
     */
    @Override
    public final Flow observeStoresByArea(String storeId, String pinCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collectionentity WHERE storeId = ? and pinCode = ? and status = 'PENDING'", 2);
        // A null argument binds NULL, and storeId = NULL is never true in SQL, so the query then
        // matches nothing and the Flow emits null.
        if (storeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storeId);
        }

        if (pinCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, pinCode);
        }

        // Any write to collectionentity invalidates this Flow, and the callable runs again with
        // the same bound query.
        String[] tables = new String[]{"collectionentity"};
        Callable callable = new PendingByPinCallable(this, query);
        // false means the read is not wrapped in a transaction; the callable's result is what the
        // Flow emits.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Emits a list of every row for the store, empty when nothing matches, rebuilt after each
     * change to the table.
     */
    @Override
    public final Flow observeStoreById(String storeId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collectionentity WHERE storeId = ?", 1);
        if (storeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storeId);
        }

        String[] tables = new String[]{"collectionentity"};
        Callable callable = new StoreCollectionsCallable(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Filters on fulfillmentResponseStatus, not status, so a row still appears here after
     * updateStore has moved its status to UNVERIFIED.
     */
    @Override
    public final Flow observeStoreByCode(String storeId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM collectionentity WHERE storeId = ? and fulfillmentResponseStatus = 'PENDING'", 1);
        if (storeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storeId);
        }

        String[] tables = new String[]{"collectionentity"};
        Callable callable = new PendingFulfillmentCallable(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Sets every PENDING row of storeId to UNVERIFIED and writes reason as raw text. The reason is
     * not passed through failureReasonToString, so text outside the five CancelReason names makes
     * stringToFailureReason throw when that row is read back.
     */
    @Override
    public final Object updateStore(final String reason, final String storeId, Continuation<? super Unit> continuation) {
        final CollectionDaoImpl collectionDaoImpl = this;

        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                CollectionDaoImpl dao = collectionDaoImpl;

                SharedSQLiteStatement sharedStatement = dao.updateReasonStatement;
                // The shared statement keeps no bindings from earlier calls that matter here,
                // because both placeholders are bound again on every call: reason at 1, storeId at
                // 2.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String value = reason;

                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }

                value = storeId;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }

                RoomDatabase db = dao.database;
                // The update commits only if setTransactionSuccessful runs; an exception from
                // executeUpdateDelete skips it and endTransaction rolls the change back.
                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Released after the transaction ends so the next updateStore call can acquire
                    // the statement again.
                    sharedStatement.release(statement);
                }
            }
        };

        // true runs the callable in Room's transaction context; the caller suspends until it
        // finishes and then receives Unit.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Updates, through updateAdapter, the row whose topupNumber matches updateEntity, overwriting
     * all nine columns; if no row matches, nothing changes and no error is raised.
     */
    @Override
    public final Object loadOrderHistory(final CollectionEntity updateEntity, Continuation continuation) {

        Callable<Object> callable = new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                CollectionDaoImpl dao = CollectionDaoImpl.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();

                try {
                    EntityDeletionOrUpdateAdapter adapter = dao.updateAdapter;
                    // The statement is released before the transaction ends, so
                    // it is returned even if binding or the update throws.
                    adapter.handle(updateEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };

        // Runs on Room's transaction context like the other writes and completes with Unit.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Inserts the entities in list order within one transaction, so either every row is written
     * or, on any failure, none is; an empty list commits without writing.
     */
    @Override
    public final Object saveOrders(final List<? extends CollectionEntity> orders, Continuation<? super Unit> continuation) {

        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                CollectionDaoImpl dao = CollectionDaoImpl.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();

                try {
                    // The raw List cast lets the adapter accept a List<? extends
                    // CollectionEntity>.
                    dao.insertionAdapter.insert((List) orders);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };

        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
