/*
 * Maps a search bar's root into four slots and passes the three id-tagged views to
 * SearchBarBinding. With no includes or expressions, its dirty word only marks whether a rebind is
 * due: 0x1 after invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.view.View;

import com.tech.bazaar.agent.R;

/**
 * Concrete search bar with no includes.
 */
public final class SearchFieldBinding extends app.databinding.SearchBarBinding {

    /**
     * Slot 0 is the root ConstraintLayout; these ids fill slots 1 to 3 for the constructor's
     * casts.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.keywordInput, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.imageViewBack, 2);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.cancel, 3);
    }

    public SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 follow the base constructor's order: cancel, imageViewBack,
        // keywordInput.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the data binding utilities find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x1, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    /**
     * Nothing to evaluate, so binding just clears the flags.
     */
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

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed fields, so every change report returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
