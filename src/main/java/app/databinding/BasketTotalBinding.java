/*
 * Binds the basket total layout by mapping nine slots with mapBindings. Seven of those slots go
 * into BasketTotalBindingBase, with the root at slot 0 becoming processOrderRoot. With no
 * variables or observed fields, the binding cycle only moves dirtyFlags to 1 on invalidateAll and
 * back to 0 on executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class BasketTotalBinding extends BasketTotalBindingBase {
    /**
     * Id-to-slot table for slots 1 to 8; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_title, 1);
        sViewsWithIds.put(R.id.basketTotalPrice, 2);
        sViewsWithIds.put(R.id.consServiceFee, 3);
        sViewsWithIds.put(R.id.txtPlatformFee, 4);
        sViewsWithIds.put(R.id.txtPlatformFeeValue, 5);
        sViewsWithIds.put(R.id.txtTotal, 6);
        sViewsWithIds.put(R.id.txtTotalValue, 7);
        sViewsWithIds.put(R.id.process_pay, 8);
    }

    public BasketTotalBinding(final DataBindingComponent component, final View root) {
        // Nine slots cover indices 0 to 8, the highest being process_pay at 8.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private BasketTotalBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Slot 4 (txtPlatformFee) is mapped but not passed on, so it has no field. The cast order
        // must follow BasketTotalBindingBase's constructor.
        super(component, root, (TextView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // Clears the data binding tag that mapBindings read from the root.
        this.processOrderRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so nothing is written to the views.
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
