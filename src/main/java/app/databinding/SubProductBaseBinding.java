/*
 * Declares the product search screen's views for a concrete subclass: the root layout, progress
 * bar and cart button. It also holds three nested bindings, for the empty state, the product list
 * and the search bar. The constructor reserves one observable local field, matching the single
 * local id 0 that SubProductBinding handles in onFieldChange.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class SubProductBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    /**
     * emptyLayout and productIncludeLayout can be null, because SubProductBinding passes null when
     * their views are missing.
     */
    public final actionbutton.ActionButtonBinding emptyLayout;
    public final com.tech.bazaar.agent.ui.widget.CounterFab floatingButtonCart;
    public final categoryinclude.CategoryIncludeBinding productIncludeLayout;
    public final app.databinding.SearchBarBinding searchLayout;
    public final android.widget.ProgressBar subProductByProgressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout subProductRootLayout;

    static {
        STABILITY = 0;
    }

    /**
     * Inflates fragment_product_search through DataBindingUtil, whose mapper hands the tagged root
     * to SubProductBinding.
     */
    public static SubProductBaseBinding inflate(LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<SubProductBaseBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_product_search, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameter order matches the field declaration order here, so callers follow the same
     * sequence.
     */
    public SubProductBaseBinding(Object _bindingComponent, View _root
        , actionbutton.ActionButtonBinding emptyLayout
        , com.tech.bazaar.agent.ui.widget.CounterFab floatingButtonCart
        , categoryinclude.CategoryIncludeBinding productIncludeLayout
        , app.databinding.SearchBarBinding searchLayout
        , android.widget.ProgressBar subProductByProgressBar
        , androidx.constraintlayout.widget.ConstraintLayout subProductRootLayout
    ) {
        super(_bindingComponent, _root, 1);
        this.emptyLayout = emptyLayout;
        this.floatingButtonCart = floatingButtonCart;
        this.productIncludeLayout = productIncludeLayout;
        this.searchLayout = searchLayout;
        this.subProductByProgressBar = subProductByProgressBar;
        this.subProductRootLayout = subProductRootLayout;
    }

}
