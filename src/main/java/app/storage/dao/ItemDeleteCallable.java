package app.storage.dao;

import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item;

import java.util.concurrent.Callable;

import p4.q_2;

import qs.s_2;

public final class ItemDeleteCallable implements Callable {
  public final Item item;

  public final ItemDaoImpl dao;

  public ItemDeleteCallable(ItemDaoImpl dao, Item item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() throws Exception {
    final q_2 database = dao.database;
    // begin transaction
    database.c();
    try {
      // The success mark runs only if the delete returns normally. If it throws, the finally block
      // ends the transaction unmarked.
      dao.deleteAdapter.e(item);
      // mark the transaction successful
      dao.database.n();
      return s_2.a;
    } finally {
      // end transaction
      dao.database.j();
    }
  }
}
