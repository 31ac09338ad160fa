/*
 * Data binding for a bottom sheet layout that declares no variables. The constructor maps the
 * layout's views into a six-slot array through viewIdMap, hands slot 4 to the superclass, tags the
 * root view with this binding, and marks the binding dirty. Because nothing is bound,
 * executeBindings only clears the dirty flag. setVariable accepts any variable id and
 * onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

import app.databinding.AbstractSingleViewBinding;

public final class BottomSheetBinding extends AbstractSingleViewBinding {
    
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root ConstraintLayout,
     * which has no entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view, 4);
        viewIdMap.put(R.id.imageViewBottomSheetLine, 1);
        viewIdMap.put(R.id.textViewBottomSheetTitle, 2);
        viewIdMap.put(R.id.textViewWhatsApp, 3);
        viewIdMap.put(R.id.textViewWhatsAppBusiness, 5);
    }

    public BottomSheetBinding(final DataBindingComponent component, final View root) {
        // 6 is the array length, covering slots 0 through 5 used below.
        this(component, root, mapBindings(component, root, 6,
                        null, viewIdMap));
    }

    // Views are mapped once, before the superclass constructor receives the divider view
    private BottomSheetBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (View) bindings[4]);
        
        final ImageView bottomSheetImageLine = (ImageView) bindings[1];
        final TextView bottomSheetTitle = (TextView) bindings[2];
        final TextView textViewWhatsApp = (TextView) bindings[3];
        final TextView textViewWhatsAppBusiness = (TextView) bindings[5];
        
        final ConstraintLayout moduleBottomSheetBinding = (ConstraintLayout) bindings[0];
        moduleBottomSheetBinding.setTag(null);
        
        // Storing this binding on the root under R.id.dataBinding lets the binding be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        
        // Sets the flag to 1 and requests a rebind, and that rebind ends in executeBindings
        // resetting the flag to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to apply, executing only marks the binding clean.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so no variable is ever rejected.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
