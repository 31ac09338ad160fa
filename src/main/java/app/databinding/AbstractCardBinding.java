/*
 * Declares the view handles of the filter item layout for data binding: a root ConstraintLayout,
 * two image views, a title and an included separator binding. A concrete subclass maps the
 * inflated views and passes them to the constructor in its parameter order, while inflate hands
 * the whole lookup to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public abstract class AbstractCardBinding extends ViewDataBinding {
    /**
     * Always 0, since the static block below assigns it once.
     */
    public static final int DEFAULT_VALUE;
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView ivCheck;
    public final ImageView ivMarker;
    // included
    public final AbstractSeparatorBinding headerBinding;
    // views
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCardBinding(Object bindingComponent, View root,
        ConstraintLayout rootLayout,
        ImageView ivCheck,
        ImageView ivMarker,
        AbstractSeparatorBinding headerBinding,
        TextView titleText
        ) {
        // The 1 is the count of observable local fields the base class tracks for this layout.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.ivCheck = ivCheck;
        this.ivMarker = ivMarker;
        // Holds the child binding of the included separator, not a plain view, so its views are
        // reached through it.
        this.headerBinding = headerBinding;
        this.titleText = titleText;
    }

    /**
     * Inflates filter_item through DataBindingUtil, whose mapper hands the tagged root to
     * FilterItemBinding.
     */
    public static AbstractCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractCardBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
