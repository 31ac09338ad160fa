/*
 * Binds the categories layout by walking its inflated view tree once with mapBindings, which fills
 * a three-slot array. Slot 0 holds the root RelativeLayout, and slots 1 and 2 hold the views whose
 * ids are listed in sViewsWithIds. The entries are cast and passed to ScrollListBinding, the
 * binding registers itself on the root view, and invalidateAll schedules a pass. executeBindings
 * only clears the dirty flags, so a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;

public final class CategoriesBinding extends ScrollListBinding {

    /**
     * Maps view ids to array slots that must match the indexes read in the private constructor;
     * for example, category_recyclerview at 2 becomes the RecyclerView argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoriesNestedLayout, 1);
        sViewsWithIds.put(R.id.category_recyclerview, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[0]
            );

        this.contentLayout.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Reads and writes of the flags share this object's lock, so executeBindings and
        // hasPendingBindings see a consistent value.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
