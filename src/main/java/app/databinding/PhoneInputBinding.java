/*
 * Binds the phone input layout through mapBindings into seven slots. Slots 1 and 2 become the
 * phoneLayout and phoneEditText fields of PhoneInputBindingBase, and the remaining views are only
 * cast. Its base type is what PhoneSearchBinding holds for its included phone layout, so this
 * binding's pending state feeds into that parent's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;

public final class PhoneInputBinding extends PhoneInputBindingBase {
    /**
     * Slots 1 to 6 are keyed by id; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.phoneInput, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.phoneNumber, 5);
        sViewsWithIds.put(R.id.ic_agent_call, 6);
    }

    public PhoneInputBinding(final DataBindingComponent component, final View root) {
        // Seven slots cover indices 0 to 6.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private PhoneInputBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Only slots 1 and 2 reach the base class, in the order layout first, then edit text.
        super(component, root, (TextInputLayout) bindings[1], (TextInputEditText) bindings[2]);
        this.dirtyFlags = -1;
        // Casting slots 3 to 6 throws ClassCastException if the layout declares a different widget
        // type. The results stay in locals, so callers reach these views only through the root.
        final ImageView icAgentCallIcon = (ImageView) bindings[6];
        final TextView phoneNumberText = (TextView) bindings[5];
        final ImageView searchButton = (ImageView) bindings[3];
        final TextView tvPhoneText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after the root ConstraintLayout's layout tag has been
        // cleared.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so execution only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
