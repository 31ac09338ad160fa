/*
 * Reads at most one Item from the result of a Room query run on the DAO's database. Column
 * positions are resolved by name before the first row is touched. Each column is then copied into
 * a local: text columns go through an isNull check and numeric ones are read directly. The locals
 * feed the Item constructor, and the id and the two timestamps are assigned to the built Item
 * afterward. The cursor is closed and the pooled query released in a finally block, whatever the
 * outcome.
 */
package app.storage.dao;

import android.database.Cursor;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import converter.DateConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.Date;
import java.util.concurrent.Callable;

/**
* A Callable class that handles the result from a Cursor and returns an Item.
*/
public final class FirstItemQuery implements Callable {
  /**
   * Pooled Room query; call() releases it, so this instance must not be called twice.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database the query runs on.
   */
  public final ItemDaoImpl dao;

  public FirstItemQuery(ItemDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    // The database is taken from the DAO, so the query runs against the RoomDatabase the DAO was
    // built with.
    final RoomDatabase database = dao.database;
    final Cursor _cursor = database.query(_statement);
	
    try {
      // column indices, looked up by name
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfActualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_price");
      final int _cursorIndexOfDiscountedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discounted_price");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfAvailableStock = CursorUtil.getColumnIndexOrThrow(_cursor, "available_stock");
      final int _cursorIndexOfUomSale = CursorUtil.getColumnIndexOrThrow(_cursor, "uom_sale");
      final int _cursorIndexOfSalesTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_tax_id");
      final int _cursorIndexOfPurchaseTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tax_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBookedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_at");
      final int _cursorIndexOfIsProductReviewRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_product_review_required");
      final int _cursorIndexOfCanProceedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "can_proceed_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRecommendationType = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation_type");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_id");
      final int _cursorIndexOfPromoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_discount");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final Item _result;

      // Only the first row is read and any further rows are ignored; an empty result returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        // Every text column follows the same pattern: an SQL NULL becomes a Java null, otherwise
        // the string is read, so nulls pass through to the Item unchanged.
        String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        String _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
        }
        String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        String _tmpActualPrice;
        if (_cursor.isNull(_cursorIndexOfActualPrice)) {
          _tmpActualPrice = null;
        } else {
          _tmpActualPrice = _cursor.getString(_cursorIndexOfActualPrice);
        }
        String _tmpDiscountedPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountedPrice)) {
          _tmpDiscountedPrice = null;
        } else {
          _tmpDiscountedPrice = _cursor.getString(_cursorIndexOfDiscountedPrice);
        }
        String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        String _tmpRetailPrice;
        if (_cursor.isNull(_cursorIndexOfRetailPrice)) {
          _tmpRetailPrice = null;
        } else {
          _tmpRetailPrice = _cursor.getString(_cursorIndexOfRetailPrice);
        }
        String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        // Stock, quantity, the two flags and the promo discount are read into primitive locals
        // without an isNull check.
        final long _tmpAvailableStock;
        _tmpAvailableStock = _cursor.getLong(_cursorIndexOfAvailableStock);
        String _tmpUomSale;
        if (_cursor.isNull(_cursorIndexOfUomSale)) {
          _tmpUomSale = null;
        } else {
          _tmpUomSale = _cursor.getString(_cursorIndexOfUomSale);
        }
        String _tmpSalesTaxId;
        if (_cursor.isNull(_cursorIndexOfSalesTaxId)) {
          _tmpSalesTaxId = null;
        } else {
          _tmpSalesTaxId = _cursor.getString(_cursorIndexOfSalesTaxId);
        }
        String _tmpPurchaseTaxId;
        if (_cursor.isNull(_cursorIndexOfPurchaseTaxId)) {
          _tmpPurchaseTaxId = null;
        } else {
          _tmpPurchaseTaxId = _cursor.getString(_cursorIndexOfPurchaseTaxId);
        }
        String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        // Quantity is read with getInt and held as a 32-bit int, while available stock above is a
        // long.
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        String _tmpBookedAt;
        if (_cursor.isNull(_cursorIndexOfBookedAt)) {
          _tmpBookedAt = null;
        } else {
          _tmpBookedAt = _cursor.getString(_cursorIndexOfBookedAt);
        }
        // The flag is stored as an integer, and any non-zero value counts as true: 0 gives false,
        // while 1 or even 2 gives true.
        final boolean _tmpIsProductReviewRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProductReviewRequired);
        _tmpIsProductReviewRequired = _tmp != 0;
        final boolean _tmpCanProceedOrder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanProceedOrder);
        _tmpCanProceedOrder = _tmp_1 != 0;
        String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        String _tmpRecommendationType;
        if (_cursor.isNull(_cursorIndexOfRecommendationType)) {
          _tmpRecommendationType = null;
        } else {
          _tmpRecommendationType = _cursor.getString(_cursorIndexOfRecommendationType);
        }
        String _tmpPromoId;
        if (_cursor.isNull(_cursorIndexOfPromoId)) {
          _tmpPromoId = null;
        } else {
          _tmpPromoId = _cursor.getString(_cursorIndexOfPromoId);
        }
        // Read as a double, so a stored 12.5 comes back as 12.5 rather than truncated.
        final double _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getDouble(_cursorIndexOfPromoDiscount);
        String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        // The constructor takes the double, int and long values first, then the strings in column
        // order, then the two booleans. This differs from the column order above, so reordering
        // either side needs care.
        _result = new Item(_tmpPromoDiscount,_tmpQuantity,_tmpAvailableStock,_tmpProductId,_tmpVariantId,_tmpTitle,_tmpImageUrl,_tmpDescription,_tmpActualPrice,_tmpDiscountedPrice,_tmpVendor,_tmpRetailPrice,_tmpBrandId,_tmpUomSale,_tmpSalesTaxId,_tmpPurchaseTaxId,_tmpCategoryId,_tmpCategoryName,_tmpBookedAt,_tmpSource,_tmpRecommendationType,_tmpPromoId,_tmpCustomerId,_tmpIsProductReviewRequired,_tmpCanProceedOrder);
        // The id is not a constructor argument. It is read after construction, stored in the uuid
        // field, and may be null.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.uuid = _tmpId;
        // created_at holds a Long timestamp that DateConverter turns into a Date; a NULL column is
        // passed to the converter as null.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _result_1 = DateConverter.fromTimestamp(_tmp_2);
        // createdAt must be non-null, so a null Date from the converter aborts the read with an
        // IllegalStateException. The finally block still closes the cursor and releases the query.
        if (_result_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _result.createdAt = _result_1;
        }
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // updatedAt gets the same conversion and the same non-null requirement as createdAt.
        final Date _result_2 = DateConverter.fromTimestamp(_tmp_3);
        if (_result_2 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _result.updatedAt = _result_2;
        }
      } else {
      	  // No row matched, so the caller receives null rather than an empty Item.
      	  _result = null;
      }

      // Returned as Object because the Callable is raw; the caller must treat it as an Item or
      // null.
      return _result;
    } finally {
      // The cursor is closed first. After release the query object goes back to Room's pool and
      // may be reused, so it must not be touched again.
      _cursor.close();
      // release the query
      query.release();
    }
  }
}
