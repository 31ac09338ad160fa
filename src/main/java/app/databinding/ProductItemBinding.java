/*
 * Binds one product row. mapBindings scans the row once and fills a ten-slot array, with slot 0
 * for the root ConstraintLayout and slots 1 to 9 for the views whose ids are listed in
 * sViewsWithIds. The private constructor casts each slot and reorders them into
 * AbstractProductItemBinding's parameter order, then clears the root tag, registers itself on the
 * root and marks itself dirty. Rebinding only resets the dirty flags, so the binding itself writes
 * no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tech.bazaar.agent.R;

public final class ProductItemBinding extends AbstractProductItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index: cartIndicator is at 6, and bindings[6] is passed first
        // because the base constructor takes cartIndicator first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageAlertBar, 1);
        sViewsWithIds.put(R.id.shimmerViewContainer, 2);
        sViewsWithIds.put(R.id.subProductImage, 3);
        sViewsWithIds.put(androidx.drawerlayout.R.id.title, 4);
        sViewsWithIds.put(R.id.itemAlertText, 5);
        sViewsWithIds.put(R.id.cartIndicator, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.volumetricDiscountPromo, 8);
        sViewsWithIds.put(R.id.viewSeparator, 9);
    }

    public long mDirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the root slot plus nine mapped ids, so a new id needs a larger
        // size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ShimmerFrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (TextView) bindings[8]
            );

        // rootLayout is bindings[0], the root whose tag mapBindings used; clearing it frees the
        // plain tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
