/*
 * Binds a dialog layout with an icon, a title, a message and negative and positive buttons to
 * AbstractSummaryBinding. The constructor gathers views into six slots by id and hands five of
 * them to the superclass in the order it expects; the root ConstraintLayout is only untagged, not
 * kept. No variable or observed field exists, so each rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class ConfirmDialogBinding extends AbstractSummaryBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers here decide the casts below: dialog_btn_negative at 4 goes first to the
        // superclass, then positive at 5, message at 3, title at 2 and imageIcon at 1.
        VIEWS_WITH_IDS.put(R.id.imageIcon, 1);
        VIEWS_WITH_IDS.put(R.id.dialog_title, 2);
        VIEWS_WITH_IDS.put(R.id.dialog_message, 3);
        VIEWS_WITH_IDS.put(R.id.dialog_btn_negative, 4);
        VIEWS_WITH_IDS.put(R.id.dialog_btn_positive, 5);
    }

    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding return this
        // object from the view.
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
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
