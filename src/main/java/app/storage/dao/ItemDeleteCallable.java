/*
 * Deletes one Item through the DAO's delete adapter inside a transaction and returns Unit.
 */
package app.storage.dao;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ItemDeleteCallable implements Callable {
  public final Item item;

  public final ItemDaoImpl dao;

  public ItemDeleteCallable(ItemDaoImpl dao, Item item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase database = dao.database;
    // begin transaction
    database.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      dao.deleteAdapter.handle(item);
      // mark the transaction successful
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // end transaction
      dao.database.endTransaction();
    }
  }
}
