/*
 * Binds a filter row that includes a separator layout. mapBindings places the included
 * list_item_view_separator binding in slot 1 and the views with ids in slots 2 to 5, and the
 * constructor passes them to AbstractCardBinding. The included binding is linked as a child, and
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so the separator is
 * refreshed in the same pass as the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class FilterItemBinding extends AbstractCardBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Six slots in total; setIncludes with holder index 0 says the include sits inside the
        // root view in slot 0, and its binding goes to slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"list_item_view_separator"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.list_item_view_separator};
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivCheck, 2);
        VIEWS_WITH_IDS.put(R.id.tvFilterName, 3);
        VIEWS_WITH_IDS.put(R.id.verticalSeparator, 4);
        VIEWS_WITH_IDS.put(R.id.ivMarker, 5);
    }

    public long mDirtyFlags = -1L;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (AbstractSeparatorBinding) bindings[1]
                , (TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        if (this.headerBinding != null) {
            // setContainedBinding makes this binding the separator's container, so the child's
            // rebind requests are routed through this binding.
            setContainedBinding(this.headerBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the child is invalidated as well, so both start
                // out pending.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; once they are clear, the answer depends on whether the
        // separator still has work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 means every property of the observed object changed; only then is bit
                // 0x1 set and true returned, which asks for a rebind.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since the row binds nothing of its own;
            // executeBindingsOn runs the separator's pending bindings right away.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Header
        flag 1 (0x2L): null
    flag mapping end*/
}
