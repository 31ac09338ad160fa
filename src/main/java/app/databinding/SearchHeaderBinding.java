/*
 * Binds a header with a keyword field and a back icon on top of ViewBaseBinding. That base holds
 * no views, so the mapped views are only read into locals during construction. The dirty word is
 * set to 0x1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import com.tech.bazaar.agent.R;

public final class SearchHeaderBinding extends app.databinding.ViewBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only two ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.keywordInput, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.imageViewBack, 2);
    }

    public SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, keywordInput and imageViewBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        // These views are not kept as fields.
        android.widget.ImageView imageViewBack = (android.widget.ImageView) bindings[2];
        // Here keywordInput is cast to TextView, so any TextView subclass in that slot is
        // accepted.
        android.widget.TextView keywordInput = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the field initializer's all-ones value with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Every change report returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
