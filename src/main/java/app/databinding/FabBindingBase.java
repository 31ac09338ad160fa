package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.ui.widget.CounterFab;

import action.ActionButtonBinding;

public abstract class FabBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX;

    public final ActionButtonBinding actionButtonBinding;
    public final CounterFab fab;
    public final ConstraintLayout contentLayout;
    public final ScrollListBinding emptyStateBinding;
    public final ScrollListBinding footerBinding;
    public final ProgressBar progressBar;
    public final SearchBarBinding productSearchBinding;

    static {
        DEFAULT_INDEX = 0;
    }

    public FabBindingBase(final Object bindingComponent, final View view, final ScrollListBinding emptyStateBinding, final ProgressBar progressBar, final ConstraintLayout contentLayout, final ActionButtonBinding actionButtonBinding, final CounterFab fab, final SearchBarBinding productSearchBinding, final ScrollListBinding footerBinding) {
        super(bindingComponent, view, 3);
        this.emptyStateBinding = emptyStateBinding;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.actionButtonBinding = actionButtonBinding;
        this.fab = fab;
        this.productSearchBinding = productSearchBinding;
        this.footerBinding = footerBinding;
    }
}
