/*
 * Gives typed access to an order details screen: an item RecyclerView, a title, a ConstraintLayout
 * and five labels, all set once through the constructor and kept final. The static inflate builds
 * it from a layout without a parent, and returns whichever subclass DataBindingUtil maps that
 * layout to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractOrderDetailsBinding extends ViewDataBinding {

    public final RecyclerView itemList;

    public final TextView titleText;

    public final ConstraintLayout detailsLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public AbstractOrderDetailsBinding(
            Object dataBindComponent, View root, RecyclerView itemList,
            TextView titleText,
            ConstraintLayout detailsLayout,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive) {
        // Passes zero observed local fields, so no property change reaches this binding through
        // the observable mechanism.
        super(dataBindComponent, root, 0);

        this.itemList = itemList;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    public static final int BINDING_INDEX = 0;

    /**
     * Inflates fragment_order_confirmation through DataBindingUtil, whose mapper hands the tagged
     * root to StickyBasketBinding.
     */
    public static AbstractOrderDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied and the caller
        // attaches getRoot() itself.
        return ViewDataBinding.<AbstractOrderDetailsBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_order_confirmation, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
