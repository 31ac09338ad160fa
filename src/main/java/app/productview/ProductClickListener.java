package app.productview;

import android.view.View;

import app.category.ui2.CategoryViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel;
import com.tech.bazaar.agent.ui.common.BaseModel;
import com.tech.bazaar.agent.ui.product.model.ProductModel;

public final class ProductClickListener implements View.OnClickListener {
    public final Function2 listener;
    public final int position;
    public final BaseModel model;
    // 0: product that needs an id, 1: any product, otherwise: category
    public final int kind;

    /**
     * kind picks the branch in onClick and must match the model's runtime type. ixd is handed back
     * to the callback as the position.
     */
    public ProductClickListener(Function2 productClickListener,
                                BaseModel model,
                                int ixd,
                                int kind
    ) {
        this.kind = kind;
        listener = productClickListener;
        this.model = model;
        position = ixd;
    }

    /**
     * Always kind 0, so a click is forwarded only for a product with an id.
     */
    public ProductClickListener(ProductModel product, Function2 pluto, int ixd) {
        kind = 0;
        model = product;
        listener = pluto;
        position = ixd;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ProductModel product = (ProductModel) model;
                // A null product, or one without an id (ProductModel.id is a String), is never
                // forwarded. The click is also ignored when no listener is set.
                if (product != null && !product.getId().isEmpty() && listener != null) {
                    Intrinsics.checkNotNull(product);
                    listener.invoke(product, position);
                }
                break;
            }

            case 1: {
                ProductModel product = (ProductModel) model;
                int productViewType = ProductViewHolder.viewType;
                // Unlike kind 0, there is no id check, so a null model reaches
                // Intrinsics.checkNotNull.
                if (listener != null) {
                    Intrinsics.checkNotNull(product);
                    listener.invoke(product, position);
                }
                break;
            }

            default: {
                // Any kind other than 0 or 1 casts to CategoryModel. A model of another type
                // throws ClassCastException.
                CategoryModel category = (CategoryModel) model;
                int categoryViewType = CategoryViewHolder.viewType;
                if (listener != null) {
                    Intrinsics.checkNotNull(category);
                    listener.invoke(category, position);
                }
                break;
            }
        }
    }
}
