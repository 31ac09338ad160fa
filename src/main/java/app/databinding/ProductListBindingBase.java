/*
 * Declares the fields the product list binding exposes and a static inflate that builds the whole
 * binding from fragment_product. ProductListBinding fills these fields from its slot array. The
 * super call registers one observable local field, which matches the single case
 * ProductListBinding.onFieldChange handles.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.ui.widget.CounterFab;

import home.HomeIncludeBinding;
import categoryinclude.CategoryIncludeBinding;

public abstract class ProductListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX;

    public final ComposeView composeView;
    public final FrameLayout frameLayout;
    /**
     * Holds the floatingButtonCart view, which is slot 8 in ProductListBinding.
     */
    public final CounterFab cartButton;
    /**
     * These view-binding wrappers may be null when their views are absent from the layout.
     */
    public final CategoryIncludeBinding productIncludeLayout;
    public final SearchBarBinding searchLayout;
    public final ProgressBar subProductByProgressBar;
    public final ConstraintLayout subProductRootLayout;
    public final HomeIncludeBinding tabShimmerBinding;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Inflates fragment_product through DataBindingUtil, whose mapper hands the tagged root to
     * ProductListBinding.
     */
    public static ProductListBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.<ProductListBindingBase>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_product, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public ProductListBindingBase(final Object bindingComponent, final View view, final ComposeView composeView, final FrameLayout frameLayout, final CounterFab cartButton, final CategoryIncludeBinding productIncludeLayout, final SearchBarBinding searchLayout, final ProgressBar subProductByProgressBar, final ConstraintLayout subProductRootLayout, final HomeIncludeBinding tabShimmerBinding) {
        // The 1 is the local field count, and it must match the field ids handled in
        // onFieldChange.
        super(bindingComponent, view, 1);
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.cartButton = cartButton;
        this.productIncludeLayout = productIncludeLayout;
        this.searchLayout = searchLayout;
        this.subProductByProgressBar = subProductByProgressBar;
        this.subProductRootLayout = subProductRootLayout;
        this.tabShimmerBinding = tabShimmerBinding;
    }
}
