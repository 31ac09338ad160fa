/*
 * Data binding for one basket row, holding nine views and evaluating no expressions. The public
 * constructor maps the row's tagged root and the nine ids into a ten-slot array. The private
 * constructor casts each slot into a field, clears the root's tag and records itself on the root.
 * inflate creates rows. The dirty flags only mark whether a pass is pending, because
 * executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tech.bazaar.agent.R;

/**
 * Binding for one basket row (vh_basket): the product image with its loading shimmer, title,
 * quantity, price and the availability alert.
 */
public final class VhBasketBinding extends ViewDataBinding {
    /**
     * Slot numbers 1 to 9 decide which cast each view gets. Adding a view needs a new slot here, a
     * larger array size in the public constructor and a matching field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 1);
        sViewsWithIds.put(R.id.itemContainer, 2);
        sViewsWithIds.put(R.id.shimmerViewContainer, 3);
        sViewsWithIds.put(R.id.subProductImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.quantity, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.imageAlertBar, 8);
        sViewsWithIds.put(R.id.itemAlertText, 9);
    }

    public final View viewSeparator;
    public final ConstraintLayout itemContainer;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final ImageView subProductImage;
    public final TextView titleText;
    public final TextView quantity;
    public final TextView price;
    public final View imageAlertBar;
    public final TextView itemAlertText;

    /**
     * Starts with all bits set, so hasPendingBindings is true from creation. Each method that
     * touches it locks on this.
     */
    public long dirtyFlags = -1L;

    public VhBasketBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is slot 0 for the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VhBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.viewSeparator = (View) bindings[1];
        this.itemContainer = (ConstraintLayout) bindings[2];
        this.shimmerViewContainer = (ShimmerFrameLayout) bindings[3];
        this.subProductImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.quantity = (TextView) bindings[6];
        this.price = (TextView) bindings[7];
        this.imageAlertBar = (View) bindings[8];
        this.itemAlertText = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // After this, DataBindingUtil.getBinding on the row's root returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * root supplies layout parameters. With attachToRoot true, the row is also added to root
     * immediately.
     */
    public static VhBasketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VhBasketBinding>inflateInternal(inflater, R.layout.vh_basket, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the row dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The row has no binding expressions; BasketViewHolder sets every view itself.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
