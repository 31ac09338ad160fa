/*
 * Carries a product row's views: price and promo texts, an alert bar and text, a cart indicator,
 * the product image, a shimmer container, a separator and the title. inflate takes a parent and an
 * attach flag, so the row can take the parent's layout params while the caller decides on
 * attachment. The constructor stores each view in the matching field, so subclasses must pass the
 * ten views in its parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractProductItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ImageView cartIndicator;
    public final ImageView imageAlertBar;
    public final TextView itemAlertText;
    public final TextView price;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final ImageView subProductImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    /**
     * A plain View, so only generic properties such as visibility can be set without a cast.
     */
    public final View viewSeparator;
    public final TextView volumetricDiscountPromo;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Inflates vh_product through DataBindingUtil, whose mapper hands the tagged root to
     * ProductItemBinding.
     */
    public static AbstractProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent at once; false only uses parent for
        // layout params.
        return ViewDataBinding.<AbstractProductItemBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.vh_product, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public AbstractProductItemBinding(Object bindingComponent, View root,
        ImageView cartIndicator,
        ImageView imageAlertBar,
        TextView itemAlertText,
        TextView price,
        ShimmerFrameLayout shimmerViewContainer,
        ImageView subProductImage,
        ConstraintLayout rootLayout,
        TextView titleText,
        View viewSeparator,
        TextView volumetricDiscountPromo
        ) {
        // No observable local fields are tracked for this row.
        super(bindingComponent, root, 0);
        this.cartIndicator = cartIndicator;
        this.imageAlertBar = imageAlertBar;
        this.itemAlertText = itemAlertText;
        this.price = price;
        this.shimmerViewContainer = shimmerViewContainer;
        this.subProductImage = subProductImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.viewSeparator = viewSeparator;
        this.volumetricDiscountPromo = volumetricDiscountPromo;
    }

}
