/*
 * Forwards a long press on a product row to a two-argument callback with the product and its row
 * position. The constructor used fixes the kind: three arguments give kind 0 and four give kind 1,
 * whose branch skips the id check and so passes any model, null included, to
 * Intrinsics.checkNotNull.
 */
package app.productview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.tech.bazaar.agent.ui.product.model.ProductModel;

public final class ProductLongClickListener implements View.OnLongClickListener {
    public final Function2 listener;
    public final int position;
    public final ProductModel model;
    // 0: product that needs an id, otherwise: any product
    public final int kind;

    /**
     * Kind 0 forwards only products with an id. A null model is never forwarded.
     */
    public ProductLongClickListener(Function2 listener, ProductModel model, int position) {
        this.kind = 0;
        this.model = model;
        this.listener = listener;

        this.position = position;
    }

    /**
     * The fourth argument is never read; choosing this overload is what selects kind 1.
     */
    public ProductLongClickListener(Function2 listener, ProductModel model, int position, int ignored) {
        this.kind = 1;
        this.listener = listener;
        this.model = model;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                if (model != null && !model.getId().isEmpty() && listener != null) {
                    Intrinsics.checkNotNull(model);
                    listener.invoke(model, position);
                }
                // True is returned whether or not the callback ran, so every long press is
                // consumed.
                return true;
            default: {
                int productViewType = ProductViewHolder.viewType;
                if (listener != null) {
                    Intrinsics.checkNotNull(model);
                    listener.invoke(model, position);
                }
                return true;
            }
        }
    }
}
