/*
 * Data binding for a dialog layout with a title, a message and two buttons, and no variables. The
 * superclass is built first, then the views are mapped into a five-slot array through viewIdMap,
 * the root view is tagged with this binding, and the binding is marked dirty. executeBindings only
 * clears the dirty flag, setVariable accepts any id and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

import app.databinding.BaseDataBinding;

public final class DialogBinding extends BaseDataBinding {
    
    /**
     * View id to slot index; slot 0 is the root ConstraintLayout, which has no entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.dialog_title, 1);
        viewIdMap.put(R.id.dialog_message, 2);
        viewIdMap.put(R.id.dialog_btn_positive, 3);
        viewIdMap.put(R.id.dialog_btn_negative, 4);
    }

    public DialogBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        
        // 5 is the array length, slots 0 through 4.
        final Object[] bindings = mapBindings(component, root, 5,
                null, viewIdMap);
        final TextView dialogBtnNegative = (TextView) bindings[4];
        final TextView dialogBtnPositive = (TextView) bindings[3];
        final TextView dialogMessage = (TextView) bindings[2];
        final TextView dialogTitle = (TextView) bindings[1];
        
        final ConstraintLayout moduleDialogBinding = (ConstraintLayout) bindings[0];
        moduleDialogBinding.setTag(null);
        
        // Lets the binding be retrieved from its root view.
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so this only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Dirty flag 1 plus requestRebind leads to executeBindings clearing it back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
