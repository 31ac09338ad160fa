/*
 * Hooks a search-bar layout into data binding: a location view, a search view and a cancel view
 * inside a ConstraintLayout. Two of its views go to the LabeledDataBinding constructor. It defines
 * no bindable variables. The constructor registers itself on the root and calls invalidateAll, and
 * executeBindings only clears the dirty flags, so one pass leaves hasPendingBindings false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class LocationSearchBinding extends LabeledDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.location, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.search, 2);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.cancel, 3);
    }

    public LocationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is located through its layout tag and slots 1 to 3 through the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last, so the argument
        // order must match LabeledDataBinding rather than the other bindings here.
        super(root
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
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
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
