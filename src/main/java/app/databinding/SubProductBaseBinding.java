package app.databinding;

import android.view.View;

/**
 * Base for the sub-product screen binding. It holds the search, list and action-button includes,
 * plus the progress bar, cart button and root layout.
 */
public abstract class SubProductBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final actionbutton.ActionButtonBinding productIncludeLayout;
    public final com.tech.bazaar.agent.ui.widget.CounterFab floatingButtonCart;
    public final categoryinclude.CategoryIncludeBinding listIncludeLayout;
    public final app.databinding.SearchBarBinding searchBinding;
    public final android.widget.ProgressBar subProductByProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout subProductRoot;

    static {
        STABILITY = 0;
    }

    public SubProductBaseBinding(Object _bindingComponent, View _root
        , actionbutton.ActionButtonBinding productIncludeLayout
        , com.tech.bazaar.agent.ui.widget.CounterFab floatingButtonCart
        , categoryinclude.CategoryIncludeBinding listIncludeLayout
        , app.databinding.SearchBarBinding searchBinding
        , android.widget.ProgressBar subProductByProgress
        , androidx.constraintlayout.widget.ConstraintLayout subProductRoot
    ) {
        // 1 is the number of observed local fields. SubProductBinding.l handles only local field
        // 0.
        super(_bindingComponent, _root, 1);
        this.productIncludeLayout = productIncludeLayout;
        this.floatingButtonCart = floatingButtonCart;
        this.listIncludeLayout = listIncludeLayout;
        this.searchBinding = searchBinding;
        this.subProductByProgress = subProductByProgress;
        this.subProductRoot = subProductRoot;
    }

}
