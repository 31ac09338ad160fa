package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.ui.widget.CounterFab;

import home.HomeIncludeBinding;
import category.CategoryIncludeBinding;

public abstract class ProductListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX;

    public final ComposeView composeView;
    public final FrameLayout frameLayout;
    public final CounterFab floatingButtonCart;
    public final CategoryIncludeBinding productIncludeLayout;
    public final SearchBarBinding productSearchBinding;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final HomeIncludeBinding tabShimmerBinding;

    static {
        DEFAULT_INDEX = 0;
    }

    public ProductListBindingBase(final Object bindingComponent, final View view, final ComposeView composeView, final FrameLayout frameLayout, final CounterFab floatingButtonCart, final CategoryIncludeBinding productIncludeLayout, final SearchBarBinding productSearchBinding, final ProgressBar progressBar, final ConstraintLayout rootLayout, final HomeIncludeBinding tabShimmerBinding) {
        super(bindingComponent, view, 1);
        this.composeView = composeView;
        this.frameLayout = frameLayout;
        this.floatingButtonCart = floatingButtonCart;
        this.productIncludeLayout = productIncludeLayout;
        this.productSearchBinding = productSearchBinding;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tabShimmerBinding = tabShimmerBinding;
    }
}
