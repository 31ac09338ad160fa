/*
 * Binds the phone search screen, whose layout includes view_phone_search as a nested data binding.
 * mapBindings places that child binding in slot 2, and the constructor attaches it with
 * setContainedBinding. Every later invalidate, pending check and execute is passed through to the
 * child. dirtyFlags uses bit value 2 for a full invalidation and bit value 1 for a change the
 * child reports through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class PhoneSearchBinding extends PhoneSearchBindingBase {
    /**
     * INCLUDES declares that the view in slot 1 contains one include, view_phone_search, whose
     * binding goes to slot 2; its size of 8 matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (INCLUDES = new IncludedLayouts(8)).setIncludes(1, new String[] { "view_phone_search" }, new int[] { 2 }, new int[] { R.layout.view_phone_search });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv, 3);
        sViewsWithIds.put(R.id.llHandle, 4);
        sViewsWithIds.put(R.id.welcome_title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search_btn, 7);
    }

    public PhoneSearchBinding(final DataBindingComponent component, final View root) {
        // Passing INCLUDES makes mapBindings create a child binding for slot 2 instead of storing
        // a plain view.
        this(component, root, mapBindings(component, root, 8, PhoneSearchBinding.INCLUDES, PhoneSearchBinding.sViewsWithIds));
    }

    private PhoneSearchBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Slot 2 arrives as a binding object, not a View, which is why it is cast to
        // PhoneInputBindingBase.
        super(component, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[7], (PhoneInputBindingBase) bindings[2], (Toolbar) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.bottomSheetLayout.setTag(null);
        // Makes this binding the child's container; this step is skipped when slot 2 is empty.
        if (this.phoneField != null) {
            setContainedBinding(this.phoneField);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.phoneField);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (this.phoneField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full invalidation and stays separate from bit 1, so a child
            // change can be OR-ed in. For example, after invalidateAll the value is 2, and a child
            // notification makes it 3.
            this.dirtyFlags = 2;
        }
        // Invalidates the child as well, so its views refresh in the same pass.
        this.phoneField.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the included phone input binding.
                final PhoneInputBindingBase binding = (PhoneInputBindingBase) object;
                // Only fieldId 0, which data binding's BR reserves for all properties, sets bit 1
                // and reports the change as handled; any other field id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
