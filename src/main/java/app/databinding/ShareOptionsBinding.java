/*
 * Binds the share options panel. mapBindings fills six slots; the SMS and WhatsApp containers go
 * into TwoPanelBaseBinding, while the top line, title and divider stay reachable only through the
 * root. With no variables, rebinding only moves dirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class ShareOptionsBinding extends TwoPanelBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 1);
        // The title id is read through the drawerlayout library's R class, so slot 2 is filled
        // only for a view carrying that id.
        sViewsWithIds.put(androidx.drawerlayout.R.id.title, 2);
        sViewsWithIds.put(R.id.contWhatsapp, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.contSms, 5);
    }

    public ShareOptionsBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ShareOptionsBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // contSms (slot 5) is passed before contWhatsapp (slot 3), in TwoPanelBaseBinding's
        // parameter order.
        super(component, root, (LinearLayout) bindings[5], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1;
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
