/*
 * Binds the validation dialog layout. mapBindings fills a five-slot array from the root view, with
 * slot 0 for the root ConstraintLayout and slots 1 to 4 for the ids in sViewsWithIds. The private
 * constructor reorders those slots into AbstractDialogBinding's parameter order, clears the root
 * tag, registers the binding on the root and marks it dirty. Later passes only clear the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class DialogBinding extends AbstractDialogBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the mapped array; for example, dialog_button at 4 is read
        // as bindings[4] and passed first, as the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogImage, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_message, 3);
        sViewsWithIds.put(androidx.drawerlayout.R.id.dialog_button, 4);
    }

    public long mDirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above once mapBindings had used it; this keyed tag
        // points the root back to this binding.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass rather than running it now.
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
        // Returns true for every id without storing the value, since executeBindings writes
        // nothing to the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind.
        return false;
    }

}
