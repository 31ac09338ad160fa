package app.storage.dao;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

/**
* A Callable class that passes a list of items to the DAO's adapter inside a transaction.
*/
public final class ItemListDeleteCallable implements Callable {
  public final List<Item> items;

  public final ItemDaoImpl dao;

  public ItemListDeleteCallable(ItemDaoImpl dao, ArrayList<Item> items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase database = dao.database;
    // begin transaction
    database.beginTransaction();
    try {
      // All items share one transaction. A throw on any item skips the success mark for the whole
      // list, not just for that item.
      dao.deleteAdapter.handleMultiple(items);
      // mark the transaction successful
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // end transaction
      dao.database.endTransaction();
    }
  }
}
