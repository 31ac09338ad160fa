/*
 * Builds the concrete binding for the category push screen: the public constructor maps the root
 * into eleven slots using the id table, and the private one passes seven of them to
 * CategoryListBinding. The screen has no includes and no bound expressions. The dirty word
 * therefore only records whether a rebind was requested since the last executeBindings.
 */
package app.databinding;

import android.view.View;

import com.tech.bazaar.agent.R;

public final class CategoryPushBinding extends app.databinding.CategoryListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout; the ten ids take slots 1 through 10, and the constructor's
        // casts rely on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.toolbar, 1);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.linearToolBar, 2);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.back, 3);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.txtTitle, 4);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.rlHeading, 5);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.txtName, 6);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.txtAchieved, 7);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.rvCategoryPush, 8);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.imgPlaceholder, 9);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.progressBar, 10);
    }

    public CategoryPushBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No include table is passed, so every slot holds a plain view or null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * The base takes back, clRoot, imgPlaceholder, progressBar, rvCategoryPush, txtName and
     * txtTitle, fed here from slots 3, 0, 9, 10, 8, 6 and 4.
     */
    private CategoryPushBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // These views are not kept as fields.
        android.widget.LinearLayout linearToolBar = (android.widget.LinearLayout) bindings[2];
        android.widget.RelativeLayout rlHeading = (android.widget.RelativeLayout) bindings[5];
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        android.widget.TextView txtAchieved = (android.widget.TextView) bindings[7];
        this.clRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value set by the field initializer with 0x1 and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Only clears the flags, since there is nothing to evaluate.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so every change report returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
