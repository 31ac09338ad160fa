/*
 * Room data access for the basket's Item table, behind the suspend ItemDao interface; each method
 * returns through a Continuation by handing a Callable to CoroutinesRoom.execute. Inserts and
 * updates go through statement adapters built once in the constructor, and both share bindItem, so
 * they bind the same 28 columns in the same order. Deletes by variant or of every row go through
 * executeDelete. Reads acquire a RoomSQLiteQuery, bind its argument and pass it, together with
 * this DAO, to a query callable that maps the cursor.
 */
package app.storage.dao;

import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
* A DAO that provides function for accessing the {@code Item} (basket) table. The reads run
* through the query callables beside it (FirstItemQuery, ItemListQuery, FirstIntQuery,
* FirstIntOrNullQuery, FirstLongQuery), the writes through the three adapters below.
*/
public final class ItemDaoImpl implements ItemDao {
  /**
   * The database every read and write here runs against; the query callables are handed this DAO
   * rather than the database itself.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public ItemDaoImpl(RoomDatabase database) {
    this.database = database;
    // Each adapter pairs its SQL with a bind method, so a caller only hands over Item objects and
    // never touches parameter indices.
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        // INSERT OR REPLACE: a row with the same id is replaced, so the insert does not fail.
        return "INSERT OR REPLACE INTO `Item` (`product_id`,`variant_id`,`title`,`image_url`,`description`,`actual_price`,`discounted_price`,`vendor`,`retail_price`,`brand_id`,`available_stock`,`uom_sale`,`sales_tax_id`,`purchase_tax_id`,`category_id`,`category_name`,`quantity`,`booked_at`,`is_product_review_required`,`can_proceed_order`,`source`,`recommendation_type`,`promo_id`,`promo_discount`,`customer_id`,`id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        // Only Item objects may reach this adapter; any other object fails the cast with a
        // ClassCastException before anything is bound.
        bindItem(statement, (Item) o);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public final String createQuery() {
        // Parameter 29 is the WHERE id, bound from the same uuid as parameter 28.
        return "UPDATE OR ABORT `Item` SET `product_id` = ?,`variant_id` = ?,`title` = ?,`image_url` = ?,`description` = ?,`actual_price` = ?,`discounted_price` = ?,`vendor` = ?,`retail_price` = ?,`brand_id` = ?,`available_stock` = ?,`uom_sale` = ?,`sales_tax_id` = ?,`purchase_tax_id` = ?,`category_id` = ?,`category_name` = ?,`quantity` = ?,`booked_at` = ?,`is_product_review_required` = ?,`can_proceed_order` = ?,`source` = ?,`recommendation_type` = ?,`promo_id` = ?,`promo_discount` = ?,`customer_id` = ?,`id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        final Item item = (Item) o;
        bindItem(statement, item);
        // A null uuid binds NULL to the WHERE, and id = NULL is never true in SQL, so such an item
        // updates no row.
        if (item.uuid == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, item.uuid);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public final String createQuery() {
        return "DELETE FROM `Item` WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object o) {
        final Item item = (Item) o;
        // As in the update, a null uuid makes the WHERE match nothing, so no row is deleted.
        if (item.uuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, item.uuid);
        }
      }
    };
  }

  /**
   * Binds the item's columns to parameters 1 to 28, in the column order of the insert.
   */
  public static void bindItem(SupportSQLiteStatement statement, Item item) {
      // Each nullable String column binds either NULL or its text. The primitives availableStock
      // (11), quantity (17), the two flags (19, 20) and promoDiscount (24) are always bound as
      // numbers.
      if (item.productId == null) {
          statement.bindNull(1);
      } else {
          statement.bindString(1, item.productId);
      }
      if (item.variantId == null) {
          statement.bindNull(2);
      } else {
          statement.bindString(2, item.variantId);
      }
      if (item.title == null) {
          statement.bindNull(3);
      } else {
          statement.bindString(3, item.title);
      }
      if (item.imageUrl == null) {
          statement.bindNull(4);
      } else {
          statement.bindString(4, item.imageUrl);
      }
      if (item.description == null) {
          statement.bindNull(5);
      } else {
          statement.bindString(5, item.description);
      }
      if (item.actualPrice == null) {
          statement.bindNull(6);
      } else {
          statement.bindString(6, item.actualPrice);
      }
      if (item.discountedPrice == null) {
          statement.bindNull(7);
      } else {
          statement.bindString(7, item.discountedPrice);
      }
      if (item.vendor == null) {
          statement.bindNull(8);
      } else {
          statement.bindString(8, item.vendor);
      }
      if (item.retailPrice == null) {
          statement.bindNull(9);
      } else {
          statement.bindString(9, item.retailPrice);
      }
      if (item.brandId == null) {
          statement.bindNull(10);
      } else {
          statement.bindString(10, item.brandId);
      }
      // Bound as an integer with no null branch, so a stock of 0 is stored as 0, not NULL.
      statement.bindLong(11, item.availableStock);
      if (item.uomSale == null) {
          statement.bindNull(12);
      } else {
          statement.bindString(12, item.uomSale);
      }
      if (item.salesTaxId == null) {
          statement.bindNull(13);
      } else {
          statement.bindString(13, item.salesTaxId);
      }
      if (item.purchaseTaxId == null) {
          statement.bindNull(14);
      } else {
          statement.bindString(14, item.purchaseTaxId);
      }
      if (item.categoryId == null) {
          statement.bindNull(15);
      } else {
          statement.bindString(15, item.categoryId);
      }
      if (item.categoryName == null) {
          statement.bindNull(16);
      } else {
          statement.bindString(16, item.categoryName);
      }
      statement.bindLong(17, item.quantity);
      if (item.bookedAt == null) {
          statement.bindNull(18);
      } else {
          statement.bindString(18, item.bookedAt);
      }
      // The flags are stored as 1 or 0; for example, an item that needs review binds 1 at
      // parameter 19.
      statement.bindLong(19, item.isProductReviewRequired ? 1 : 0);
      statement.bindLong(20, item.canProceedToOrder ? 1 : 0);
      if (item.source == null) {
          statement.bindNull(21);
      } else {
          statement.bindString(21, item.source);
      }
      if (item.recommendationType == null) {
          statement.bindNull(22);
      } else {
          statement.bindString(22, item.recommendationType);
      }
      if (item.promoId == null) {
          statement.bindNull(23);
      } else {
          statement.bindString(23, item.promoId);
      }
      statement.bindDouble(24, item.promoDiscount);
      if (item.customerId == null) {
          statement.bindNull(25);
      } else {
          statement.bindString(25, item.customerId);
      }
      // uuid fills the id column, the column that the update and delete adapters match in their
      // WHERE.
      if (item.uuid == null) {
          statement.bindNull(26);
      } else {
          statement.bindString(26, item.uuid);
      }
      // Dates are stored as the Long that DateConverter returns; when it returns null, the column
      // is bound NULL.
      final Long _tmp_createdAt = DateConverter.toTimestamp(item.createdAt);
      if (_tmp_createdAt == null) {
          statement.bindNull(27);
      } else {
          statement.bindLong(27, _tmp_createdAt);
      }
      final Long _tmp_updatedAt = DateConverter.toTimestamp(item.updatedAt);
      if (_tmp_updatedAt == null) {
          statement.bindNull(28);
      } else {
          statement.bindLong(28, _tmp_updatedAt);
      }
  }

  @Override
  public final Object insertItem(final Item item, Continuation continuation) {
    // true runs the Callable as a transactional write on Room's transaction dispatcher; the
    // explicit begin and end below wrap the insert itself.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(item);
          // Without setTransactionSuccessful, endTransaction rolls the transaction back, so an
          // insert that throws leaves the table unchanged.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object insertAll(final ArrayList items, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        // All items share one transaction: a failure part-way stores none of them.
        database.beginTransaction();
        try {
          insertAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object updateItem(Item item, Continuation continuation) {
    // Runs ItemUpdateCallable, built from this DAO and the item, with the same transactional flag
    // as the inserts.
    return CoroutinesRoom.execute(database, true, new ItemUpdateCallable(this, item), continuation);
  }

  @Override
  public final Object getItemByVariantId(String variantId, Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Item WHERE variant_id = ?", 1);
    // A null id binds NULL, and variant_id = NULL matches no row.
    if (variantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, variantId);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled; false
    // runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new FirstItemQuery(this, _statement), continuation);
  }

  @Override
  public final Object getAllItems(String cartId, Continuation continuation) {
    // A cart is the basket of one customer, so its items are the rows with that customer_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Item WHERE customer_id = ?", 1);
    if (cartId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cartId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ItemListQuery(this, _statement), continuation);
  }

  @Override
  public final Object getItemCount(String cartId, Continuation continuation) {
    // COUNT(*) always yields exactly one row, so an unknown or empty cart counts as 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Item WHERE customer_id = ?", 1);
    if (cartId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cartId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new FirstIntQuery(this, _statement), continuation);
  }

  @Override
  public final Object getItemQuantityByVariantId(String variantId, Continuation continuation) {
    // Selects only quantity, so the callable reads a single column; when no line has this variant,
    // there is no row to read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT quantity FROM Item WHERE variant_id = ?", 1);
    if (variantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, variantId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new FirstIntOrNullQuery(this, _statement), continuation);
  }

  @Override
  public final Object getLastUpdatedTime(Continuation continuation) {
    // MAX over no rows gives one NULL row, which FirstLongQuery returns as null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(updated_at) FROM Item", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new FirstLongQuery(this, _statement), continuation);
  }

  @Override
  public final Object deleteById(final String variantId, Continuation continuation) {
    // Matches variant_id rather than id and has no customer filter, so the line of that variant is
    // removed from every cart that holds it.
    return executeDelete("DELETE FROM `Item` WHERE `variant_id` = ?", variantId, continuation);
  }

  @Override
  public final Object deleteAll(Continuation continuation) {
    // The null argument skips binding, since this statement has no parameter.
    return executeDelete("DELETE FROM `Item`", null, continuation);
  }

  private Object executeDelete(final String sql, final String argument, Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        // A fresh statement is compiled on each call and closed in the finally block, after the
        // transaction has ended.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        // A null argument leaves parameter 1 unbound, which SQLite treats as NULL, so a
        // parameterised delete with a null argument removes nothing.
        if (argument != null) {
          statement.bindString(1, argument);
        }
        database.beginTransaction();
        try {
          // The count of deleted rows is discarded, so deleting from an empty table or for an
          // absent variant still completes normally.
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          statement.close();
        }
      }
    }, continuation);
  }
}
