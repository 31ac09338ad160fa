/*
 * Hooks a product quantity layout into data binding. A scroll view holds a ConstraintLayout with
 * title, prices, quantity input, plus and minus controls, a total, a confirm button, an alert and
 * an included volumetric discount layout. The public constructor maps twenty slots and hands
 * fifteen of them to ProductQuantityBindingBase. The private one clears layout tags, adopts the
 * included binding as a child and invalidates everything. No variables are bound here:
 * executeBindings only clears flags and then runs the child's bindings, so the include does all
 * the binding work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class ProductQuantityBinding extends ProductQuantityBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the ConstraintLayout at slot 1, and its binding,
        // view_volumetric_discount, occupies slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] {"view_volumetric_discount"},
            new int[] {2},
            new int[] {com.tech.bazaar.agent.R.layout.view_volumetric_discount});
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 3 through 19, after the root at 0, the ConstraintLayout at 1 and
        // the include at 2.
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.line, 3);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantityThumbnailImage, 4);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.productTitle, 5);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.priceKG, 6);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.priceRetail, 7);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.textViewMiqdaar, 8);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.productPrice, 9);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantity, 10);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantityInput, 11);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.minusIcon, 12);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.plusIcon, 13);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.totalTv, 14);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantityTotal, 15);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.confirmButton, 16);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantityAlertView, 17);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.quantityAlertText, 18);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.view3, 19);
    }

    public ProductQuantityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProductQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so these slot indices cannot be
        // reordered without changing ProductQuantityBindingBase.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (VolumetricDiscountBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        // the included layout's binding is contained in this one
        ViewDataBinding binding = this.volumetricDiscount;
        if (binding != null) {
            // setContainedBinding makes this binding the child's container, which is why
            // executeBindings can run it with executeBindingsOn.
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and the child is invalidated alongside it so
                // its views are rewritten on the next pass too.
                mDirtyFlags = 0x2L;
        }
        volumetricDiscount.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reporting pending work as well.
        if (volumetricDiscount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored rather than rejected with
        // false.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; a change there sets bit 0x1, which only
                // makes the next pass run.
                return onChangeVolumetricDiscount((VolumetricDiscountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumetricDiscount(VolumetricDiscountBinding VolumetricDiscount, int fieldId) {
        // Only field id 0 marks the child as changed; other ids return false with the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing comes first, so changes made during the child's pass raise new bits instead
            // of being wiped.
            mDirtyFlags = 0;
        }
        // This runs whichever bit was set, so the child rebinds on every pass of this binding.
        executeBindingsOn(volumetricDiscount);
    }
    // bit 0: included volumetric discount changed, bit 1: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
