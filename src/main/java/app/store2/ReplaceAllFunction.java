package app.store2;

import java.util.ArrayList;
import java.util.List;

import ct.l_2;

import us.d_2;

/**
 * Holds the dao and list so that the interface's default reInsertStores can run later with a
 * continuation supplied at call time.
 */
public final class ReplaceAllFunction implements l_2 {
    public final StoreDaoImpl dao;
    public final List list;

    public ReplaceAllFunction(StoreDaoImpl storeDaoImpl, ArrayList arrayList) {
        this.dao = storeDaoImpl;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a d_2; any other type fails this cast.
        d_2 continuation = (d_2)object;
        return StoreDao.DefaultImpls.reInsertStores(this.dao, this.list, continuation);
    }
}
