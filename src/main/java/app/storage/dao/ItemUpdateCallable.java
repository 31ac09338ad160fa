package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import java.util.concurrent.Callable;

import p4.h_2;
import p4.q_2;

import qs.s_2;

public final class ItemUpdateCallable implements Callable {
  public final Item item;

  public final ItemDaoImpl dao;

  public ItemUpdateCallable(ItemDaoImpl dao, Item item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() throws Exception {
    final q_2 database =  dao.database;
    // begin transaction
    database.c();
    try {
      final h_2 adapter = dao.updateAdapter;
      // acquire the adapter's statement, bind the item and run it
      final SupportSQLiteStatement statement = adapter.a();
      // The statement is handed back in this inner finally even if binding or execution throws.
      // The affected-row count is discarded, so an item matching no row goes unreported.
      try {
        adapter.d(statement, item);
        statement.executeUpdateDelete();
      } finally {
        adapter.c(statement);
      }
      // mark the transaction successful
      dao.database.n();
      return s_2.a;
    } finally {
      // end transaction
      dao.database.j();
    }
  }
}
