/*
 * Binds the product search screen. The public constructor maps the root into six slots; the
 * private one wraps the empty-state and product-list views, found by id, with their bind methods
 * and receives the search include as a ready nested binding. Only the search include is registered
 * as a child, so invalidation, pending checks and executeBindings forward to it alone. The dirty
 * word uses 0x2 for a full invalidation and 0x1 when the search child reports a change to its
 * field 0.
 */
package app.databinding;

import android.view.View;

import com.tech.bazaar.agent.R;

public final class SubProductBinding extends app.databinding.SubProductBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the product list include, 2 the empty-state include, 3 the
        // search include, 4 the progress bar and 5 the cart button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Only the search bar is mapped as an include, into slot 3; the other two nested bindings
        // come from plain views found by id.
        String[] includedLayoutNames = {"view_product_search"};
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{3},
                new int[]{com.tech.bazaar.agent.R.layout.view_product_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.productIncludeLayout, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.emptyLayout, 2);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.subProductByProgressBar, 4);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.floatingButtonCart, 5);
    }

    public SubProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the six slots; a missing view leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 2 and 1 are null-checked before bind, so a layout without them yields null fields.
     * Slot 3 already holds a binding and is cast, and slots 0, 4 and 5 are cast as views.
     */
    private SubProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , bindings[2] != null ? actionbutton.ActionButtonBinding.bind((View) bindings[2]) : null
                , (com.tech.bazaar.agent.ui.widget.CounterFab) bindings[5]
                , bindings[1] != null ? categoryinclude.CategoryIncludeBinding.bind((View) bindings[1]) : null
                , (app.databinding.SearchBarBinding) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Registers the search include as a child, so its rebind requests go through this binding.
        if (this.searchLayout != null) {
            setContainedBinding(this.searchLayout);
        }
        this.subProductRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with 0x2, invalidates the search child and schedules
        // the first bind.
        invalidateAll();
    }

    /**
     * Clears its own flags, then runs the search child's pending bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchLayout);
    }

    /**
     * Sets 0x2, marks the search child for a full rebind, then schedules one rebind of this
     * binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while its own flags are set or while the search child still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * For example, (0, searchBinding, 0) ORs in 0x1 and returns true, so hasPendingBindings turns
     * true. Any other fieldId or local id returns false without touching the flags.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                app.databinding.SearchBarBinding search = (app.databinding.SearchBarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
