/*
 * Binds the categories screen by mapping its root view into seven slots and passing them to the
 * base class's fields. It also forwards binding, invalidation and pending checks to three included
 * child bindings: the view_product_search bar and two category_content_scrolling lists. The public
 * constructor runs mapBindings with the include and id tables from the static block, then hands
 * the array to the private constructor. One dirty-flag word tracks this binding's own state: 0x8
 * for a full invalidation, and 0x1, 0x2 and 0x4 for changes reported through onFieldChange.
 */
package app.databinding;

import android.view.View;

import com.tech.bazaar.agent.R;

public final class CategoryBinding extends app.databinding.FragmentCategoriesBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 2 to 4 are the includes registered below, and 1, 5 and 6 are
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        String[] includedLayoutNames = {"view_product_search", "category_content_scrolling", "category_content_scrolling"};
        // Includes inside the root (slot 0) go to slots 2, 3 and 4, and each of those slots holds
        // a nested binding instead of a bare view.
        sIncludes.setIncludes(0, includedLayoutNames,
                new int[]{2, 3, 4}, new int[]{com.tech.bazaar.agent.R.layout.view_product_search,
                com.tech.bazaar.agent.R.layout.category_content_scrolling,
                com.tech.bazaar.agent.R.layout.category_content_scrolling});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.emptyLayout, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.categoryProgressBar, 5);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.floatingButtonCart, 6);
    }

    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a seven-element array whose indexes match the
        // tables above; a slot stays null if its view is absent from the inflated layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 is a plain view found by id, so it is wrapped with ActionButtonBinding.bind, or
     * passed as null when the layout lacks it; the other slots are cast directly.
     */
    private CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (app.databinding.ScrollListBinding) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , bindings[1] != null ? actionbutton.ActionButtonBinding.bind((View) bindings[1]) : null
                , (com.tech.bazaar.agent.ui.widget.CounterFab) bindings[6]
                , (app.databinding.SearchBarBinding) bindings[2]
                , (app.databinding.ScrollListBinding) bindings[4]
        );
        // Each non-null include is registered as a child of this binding, so its rebind requests
        // go through this one.
        if (this.categoryLayout != null) {
            setContainedBinding(this.categoryLayout);
        }
        this.contentLayout.setTag(null);
        if (this.searchLayout != null) {
            setContainedBinding(this.searchLayout);
        }
        if (this.subCategoryLayout != null) {
            setContainedBinding(this.subCategoryLayout);
        }
        // Tagging the root with this binding lets the data binding utilities return it later for
        // the same view.
        root.setTag(R.id.dataBinding, this);
        // The field initializer set the dirty word to all ones after super returned; this call
        // overwrites it with 0x8 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Clears the flags under the lock, then runs the children outside it in search, category,
     * subcategory order; no expressions of its own are evaluated.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchLayout);
        executeBindingsOn(categoryLayout);
        executeBindingsOn(subCategoryLayout);
    }

    /**
     * Marks a full rebind with 0x8, invalidates all three children, then schedules one rebind of
     * this binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        searchLayout.invalidateAll();
        categoryLayout.invalidateAll();
        subCategoryLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work found: its own flags, then the search,
     * category and subcategory children in turn.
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
        if (categoryLayout.hasPendingBindings()) {
            return true;
        }
        if (subCategoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Turns a child's change into a bit, only when fieldId is 0: local field 0 sets 0x1, 1 sets
     * 0x2 and 2 sets 0x4. For example, (2, obj, 0) ORs in 0x4 and returns true, while (2, obj, 5)
     * changes nothing and returns false. Unknown local ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                app.databinding.ScrollListBinding scrollList = (app.databinding.ScrollListBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                app.databinding.ScrollListBinding emptyState = (app.databinding.ScrollListBinding) object;
                return onChangeEmptyStateBinding(fieldId);
            case 2 :
                app.databinding.SearchBarBinding productSearch = (app.databinding.SearchBarBinding) object;
                return onChangeProductSearchBinding(fieldId);
        }
        return false;
    }

    public final boolean onChangeProductSearchBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmptyStateBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
