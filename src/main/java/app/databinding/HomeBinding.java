/*
 * Declares the view-only product screen's views, nested include bindings and view model slot,
 * which a concrete subclass supplies along with setViewModel. The constructor reserves two
 * observable local fields in the base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Base for the view-only recommended products screen (fragment_product_view_only). It holds three
 * nested bindings (empty state, product list include, tab shimmer include), the bottom-buttons
 * include and a view model field.
 */
public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    /**
     * The empty state, held as an ActionButtonBinding rather than a view.
     */
    public final actionbutton.ActionButtonBinding emptyLayout;
    /**
     * A ComposeView, so part of this screen can be drawn with Jetpack Compose.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final categoryinclude.CategoryIncludeBinding productIncludeLayout;
    public final android.widget.FrameLayout host;
    /**
     * Nested binding for the bottom-buttons include.
     */
    public final app.databinding.EnableToggleBaseBinding bottomButtons;
    public final android.widget.ImageView backButton;
    public final home.HomeIncludeBinding tabShimmer;
    public final android.widget.ProgressBar subProductByProgressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout tabLayout;
    /**
     * Public view model field; null until assigned.
     */
    public com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel m_viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * Inflates fragment_product_view_only through DataBindingUtil, whose mapper hands the tagged
     * root to HomeBinding2.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<HomeBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_product_view_only, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parameter order (backButton first, tabShimmer last) differs from the field declaration
     * order, so callers must follow this list, not the fields.
     */
    public HomeBinding(Object _bindingComponent, View _root
        , android.widget.ImageView backButton
        , androidx.compose.ui.platform.ComposeView composeView
        , actionbutton.ActionButtonBinding emptyLayout
        , android.widget.FrameLayout host
        , app.databinding.EnableToggleBaseBinding bottomButtons
        , categoryinclude.CategoryIncludeBinding productIncludeLayout
        , android.widget.ProgressBar subProductByProgressBar
        , androidx.constraintlayout.widget.ConstraintLayout tabLayout
        , home.HomeIncludeBinding tabShimmer
    ) {
        super(_bindingComponent, _root, 2);
        this.backButton = backButton;
        this.composeView = composeView;
        this.emptyLayout = emptyLayout;
        this.host = host;
        this.bottomButtons = bottomButtons;
        this.productIncludeLayout = productIncludeLayout;
        this.subProductByProgressBar = subProductByProgressBar;
        this.tabLayout = tabLayout;
        this.tabShimmer = tabShimmer;
    }

    /**
     * Implemented by the concrete binding.
     */
    public abstract void setViewModel(com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel viewModel);
}
