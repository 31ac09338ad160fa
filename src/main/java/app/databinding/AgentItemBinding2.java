/*
 * Hooks a layout of four identified views inside a ConstraintLayout into data binding without
 * binding any values to them. The public constructor maps the views from the inflated root. The
 * private one clears the layout tag, records itself on the root and marks everything dirty.
 * executeBindings then only resets the dirty flags, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class AgentItemBinding2 extends BaseDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.conRoot, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.imageAgent, 2);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.txtAgentName, 3);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.imageNextArrow, 4);
    }

    public AgentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is found through its layout tag, and slots 1
        // to 4 come from the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AgentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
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
        // No variables exist here, so every id is accepted and ignored rather than reported as
        // unhandled with false.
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
