/*
 * Binds an inflated tree with a toolbar, title text and a shimmer list. The constructor collects
 * views into five slots, keeps slot 0 as the root ConstraintLayout and slot 4 as the list, and
 * tags the root view so DataBindingUtil can find this binding. With no variables or observed
 * fields, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;
import com.todkars.shimmer.ShimmerRecyclerView;

public final class AgentListBinding extends AbstractShimmerListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();

        // Each entry maps a view id to its slot in the array mapBindings fills; R.id.rvAgents
        // lands in slot 4, which the constructor casts to ShimmerRecyclerView for agentList.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.linearToolBar, 2);
        VIEWS_WITH_IDS.put(R.id.txtTitle, 3);
        VIEWS_WITH_IDS.put(R.id.rvAgents, 4);
    }

    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AgentListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private AgentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (ShimmerRecyclerView) bindings[4]);

        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
