/*
 * Holds the views of a bill row, namely title, amount, date and status text plus the
 * RelativeLayout around them, as final fields that a subclass fills once through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBillBinding extends ViewDataBinding {

    public final TextView billTitle;

    public final TextView billAmount;

    public final TextView billDate;

    public final TextView billStatus;

    public final RelativeLayout billRoot;

    public AbstractBillBinding(Object dataBindComponent, View root,
                               TextView billTitle,
                               TextView billAmount,
                               TextView billDate,
                               TextView billStatus,
                               RelativeLayout billRoot) {
        // The 0 passed to ViewDataBinding is its count of observed local fields, so this base
        // watches no observable data itself.
        super(dataBindComponent, root, 0);

        this.billTitle = billTitle;
        this.billAmount = billAmount;
        this.billDate = billDate;
        this.billStatus = billStatus;
        this.billRoot = billRoot;
    }

    public static final int BINDING_INDEX = 0;
}
