/*
 * Exposes the order screen's views and two included child bindings to callers through final public
 * fields. A concrete binding resolves every view after inflation and passes them in the
 * constructor's order, which matches the field order. Adding a view therefore means adding a
 * field, a constructor parameter and the matching argument in the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;

/**
 * Base for the order (basket) layout: the basket list, the review alert, the divider, a progress
 * bar, and the included search header and order total bindings.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ImageView imageView;
    public final RecyclerView basketRecyclerView;
    public final ConstraintLayout basketRoot;
    public final RelativeLayout orderRoot;
    // included
    public final BasketTotalBindingBase processOrder;
    // views
    public final ProgressBar progressBar;
    public final RelativeLayout reviewAlertView;
    public final TextView titleText;
    // included
    public final ViewBaseBinding footerBinding;
    // views
    public final ConstraintLayout view;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractHomeBinding(Object bindingComponent, View root,
        ImageView imageView,
        RecyclerView basketRecyclerView,
        ConstraintLayout basketRoot,
        RelativeLayout orderRoot,
        BasketTotalBindingBase processOrder,
        ProgressBar progressBar,
        RelativeLayout reviewAlertView,
        TextView titleText,
        ViewBaseBinding footerBinding,
        ConstraintLayout view
        ) {
        // Two observable local fields are tracked for this layout, more than for the other
        // bindings here.
        super(bindingComponent, root, 2);
        this.imageView = imageView;
        this.basketRecyclerView = basketRecyclerView;
        this.basketRoot = basketRoot;
        this.orderRoot = orderRoot;
        this.processOrder = processOrder;
        this.progressBar = progressBar;
        this.reviewAlertView = reviewAlertView;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
        this.view = view;
    }

    /**
     * Inflates fragment_order through DataBindingUtil, whose mapper hands the tagged root to
     * OrderListBinding.
     */
    public static AbstractHomeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflater applies no parent layout params and the caller
        // attaches the returned root.
        return ViewDataBinding.<AbstractHomeBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, DataBindingUtil.getDefaultComponent());
    }

}
