/*
 * Base binding for the categories screen. It holds two scrollable lists, a search bar, a progress
 * bar, an empty-state layout and a counting floating button; the included layouts arrive as their
 * own bindings. Subclasses supply the views through the constructor, and inflate returns this base
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.ui.widget.CounterFab;

import actionbutton.ActionButtonBinding;

public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    /**
     * It is assigned in the static block, not at declaration, so it is not a compile-time constant
     * and every use reads the field at run time.
     */
    public static final int DEFAULT_INDEX;

    public final ActionButtonBinding emptyLayout;
    public final CounterFab fab;
    public final ConstraintLayout contentLayout;
    public final ScrollListBinding categoryLayout;
    public final ScrollListBinding subCategoryLayout;
    public final ProgressBar categoryProgressBar;
    public final SearchBarBinding searchLayout;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Inflates fragment_categories through DataBindingUtil, whose mapper hands the tagged root to
     * CategoryBinding.
     */
    public static FragmentCategoriesBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and left unattached; the caller adds it to a
        // container.
        return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_categories, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parameters are in alphabetical order, not field order, so a subclass must pass its views
     * in this order.
     */
    public FragmentCategoriesBinding(final Object bindingComponent, final View view, final ScrollListBinding categoryLayout, final ProgressBar categoryProgressBar, final ConstraintLayout contentLayout, final ActionButtonBinding emptyLayout, final CounterFab fab, final SearchBarBinding searchLayout, final ScrollListBinding subCategoryLayout) {
        // The 3 sets how many local fields ViewDataBinding tracks for change observation; this
        // class registers none itself.
        super(bindingComponent, view, 3);
        this.categoryLayout = categoryLayout;
        this.categoryProgressBar = categoryProgressBar;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.fab = fab;
        this.searchLayout = searchLayout;
        this.subCategoryLayout = subCategoryLayout;
    }
}
