/*
 * Binds an order confirmation sheet. The constructor gathers eight slots, slot 0 as the ScrollView
 * root and 1 to 7 by view id, and hands five of them to AbstractOrderConfirmBinding. The root is
 * untagged and then tagged with this binding, and invalidateAll schedules a first pass. Having no
 * variables or observed fields, each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;

public final class OrderConfirmBinding extends AbstractOrderConfirmBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();

        // Slots 1 to 3 (line, orderTitle, orderSubTitle) are located but not kept; the constructor
        // reads only slots 0 and 4 to 7.
        VIEWS_WITH_IDS.put(R.id.line, 1);
        VIEWS_WITH_IDS.put(R.id.orderTitle, 2);
        VIEWS_WITH_IDS.put(R.id.orderSubTitle, 3);
        VIEWS_WITH_IDS.put(R.id.orderId, 4);
        VIEWS_WITH_IDS.put(R.id.orderIdInput, 5);
        VIEWS_WITH_IDS.put(R.id.confirmButton, 6);
        VIEWS_WITH_IDS.put(R.id.progressBar, 7);
    }

    public long mDirtyFlags = -1L;

    public OrderConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private OrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: slot 6 is confirmButton, slot 4 (R.id.orderId) is
        // the TextInputLayout, slot 5 the input, slot 7 the progress bar and slot 0 the
        // ScrollView.
        super(bindingComponent,
                root,
                (TextView) bindings[6],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[5],
                (ProgressBar) bindings[7],
                (ScrollView) bindings[0]);

        // Clears the layout tag on the ScrollView now that mapBindings has placed it in slot 0.
        scrollView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
