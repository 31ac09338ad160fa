/*
 * Exposes the views of an order confirmation sheet: a confirm button, an order id input with its
 * layout, a progress bar and the enclosing ScrollView. It also offers a static inflate that builds
 * the concrete binding from the layout. Subclasses pass the views in through the constructor,
 * which stores each one in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractOrderConfirmBinding extends ViewDataBinding {

    public final TextView confirmButton;

    public final TextInputLayout orderIdLayout;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final TextInputEditText orderIdInput;

    public AbstractOrderConfirmBinding(
            Object dataBindComponent, View root, TextView confirmButton,
            TextInputLayout orderIdLayout,
            TextInputEditText orderIdInput,
            ProgressBar progressBar, ScrollView scrollView) {
        // Zero observed local fields, so nothing here registers observable data.
        super(dataBindComponent, root, 0);

        this.confirmButton = confirmButton;
        this.orderIdLayout = orderIdLayout;
        this.orderIdInput = orderIdInput;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    public static final int BINDING_INDEX = 0;

    /**
     * Inflates fragment_order_check_sheet through DataBindingUtil, whose mapper hands the tagged
     * root to OrderConfirmBinding.
     */
    public static AbstractOrderConfirmBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add getRoot() to its own hierarchy.
        return ViewDataBinding.<AbstractOrderConfirmBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_order_check_sheet, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
