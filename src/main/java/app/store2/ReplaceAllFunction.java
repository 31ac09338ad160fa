/*
 * One-argument function that Room's withTransaction runs for StoreDaoImpl.reInsertStores. It hands
 * the DAO, the list and the continuation to StoreDao's default reInsertStores implementation, so
 * that work runs inside the open transaction.
 */
package app.store2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class ReplaceAllFunction implements Function1 {
    public final StoreDaoImpl dao;
    public final List list;

    public ReplaceAllFunction(StoreDaoImpl storeDaoImpl, List list) {
        this.dao = storeDaoImpl;
        this.list = list;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a Continuation; any other type fails this cast.
        Continuation continuation = (Continuation)object;
        return StoreDao.DefaultImpls.reInsertStores(this.dao, this.list, continuation);
    }
}
