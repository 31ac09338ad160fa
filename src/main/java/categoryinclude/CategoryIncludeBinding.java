package categoryinclude;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tech.bazaar.agent.R;
import com.todkars.shimmer.ShimmerRecyclerView;

/**
 * The product list included in the product screens (id productIncludeLayout, layout
 * view_product_list): a shimmer recycler view that shows placeholder rows until the products come.
 */
public final class CategoryIncludeBinding implements ViewBinding {
    private final View rootView;
    public final ShimmerRecyclerView productList;

    private CategoryIncludeBinding(View rootView, ShimmerRecyclerView productList) {
        this.rootView = rootView;
        this.productList = productList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CategoryIncludeBinding bind(View rootView) {
        ShimmerRecyclerView productList = rootView.findViewById(R.id.productList);
        if (productList == null) {
            throw new NullPointerException("Missing required view with ID: productList");
        }
        return new CategoryIncludeBinding(rootView, productList);
    }
}
