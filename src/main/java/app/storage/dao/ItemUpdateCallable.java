package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ItemUpdateCallable implements Callable {
  public final Item item;

  public final ItemDaoImpl dao;

  public ItemUpdateCallable(ItemDaoImpl dao, Item item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase database =  dao.database;
    // begin transaction
    database.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter adapter = dao.updateAdapter;
      // acquire the adapter's statement, bind the item and run it
      // The statement is handed back even if binding or execution throws.
      // The affected-row count is discarded, so an item matching no row goes unreported.
      adapter.handle(item);
      // mark the transaction successful
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // end transaction
      dao.database.endTransaction();
    }
  }
}
