package app.basket.ui2;

import android.view.View;

import com.tech.bazaar.agent.ui.order.model.BasketModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Long press on a basket row: hands the row's model and position to the callback (the basket's
 * remove action). With a null callback a long press does nothing.
 */
public final class BasketLongClickListener implements View.OnLongClickListener {
    public final Function2 callback;
    public final BasketModel model;
    public final int position;

    public BasketLongClickListener(Function2 callback, BasketModel model, int position) {
        this.callback = callback;
        this.model = model;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.callback != null) {
            Intrinsics.checkNotNull(this.model);
            this.callback.invoke(this.model, this.position);
        }
        // The long press is consumed, so no click follows it.
        return true;
    }
}
