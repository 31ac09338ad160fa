/*
 * Binds the PIN entry layout: one EditText at slot 1 and six character text views at slots 2 to 7.
 * These are handed to PinEntryBindingBase together with the root LinearLayout. There are no
 * variables, so the rebind cycle only sets dirtyFlags to 1 on invalidation and back to 0 on
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class PinEntryBinding extends PinEntryBindingBase {
    /**
     * Slots 2 to 7 hold character views 1 to 6 in order, and the constructor passes them on in
     * that same slot order.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextPin, 1);
        sViewsWithIds.put(R.id.textViewPinCharacter1, 2);
        sViewsWithIds.put(R.id.textViewPinCharacter2, 3);
        sViewsWithIds.put(R.id.textViewPinCharacter3, 4);
        sViewsWithIds.put(R.id.textViewPinCharacter4, 5);
        sViewsWithIds.put(R.id.textViewPinCharacter5, 6);
        sViewsWithIds.put(R.id.textViewPinCharacter6, 7);
    }

    public PinEntryBinding(final DataBindingComponent component, final View root) {
        // Eight slots cover indices 0 to 7.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private PinEntryBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The character views go to the base in slot order 2 through 7, so changing the table's
        // slot numbers reorders the base fields.
        super(component, root, (EditText) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.dirtyFlags = -1;
        // pinLayout is the root at slot 0; its layout tag is cleared after mapping.
        this.pinLayout.setTag(null);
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
        // No field changes are handled, so none mark this binding dirty.
        return false;
    }
}
