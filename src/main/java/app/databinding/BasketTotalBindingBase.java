/*
 * Holds the views of the basket totals layout, so callers reach them directly without lookups. The
 * views are passed in once, and the fields are final, so they stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for process_to_order_layout: the subtotal, the service fee row, the total and the pay
 * button under the basket.
 */
public abstract class BasketTotalBindingBase extends ViewDataBinding {
    public final TextView subtotalValue;
    public final ConstraintLayout consServiceFee;
    public final ConstraintLayout processOrderRoot;
    public final TextView processPay;
    public final TextView totalLabel;
    public final TextView serviceFeeValue;
    public final TextView grandTotalValue;

    public BasketTotalBindingBase(Object bindingComponent, View root,
        TextView subtotalValue,
        ConstraintLayout consServiceFee,
        ConstraintLayout processOrderRoot,
        TextView processPay,
        TextView totalLabel,
        TextView serviceFeeValue,
        TextView grandTotalValue
        ) {
        // Zero local fields: no observable is tracked, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        this.subtotalValue = subtotalValue;
        this.consServiceFee = consServiceFee;
        this.processOrderRoot = processOrderRoot;
        this.processPay = processPay;
        this.totalLabel = totalLabel;
        this.serviceFeeValue = serviceFeeValue;
        this.grandTotalValue = grandTotalValue;
    }

}
