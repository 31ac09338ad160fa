package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for search_customer_bottomsheet: the customer search sheet with its title, the included
 * phone field (view_phone_search) and the search button.
 */
public abstract class PhoneSearchBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bottomSheetLayout;
    public final LinearLayout llHandle;
    public final TextView searchBtn;
    public final PhoneInputBindingBase phoneField;
    public final Toolbar toolbar;
    public final TextView welcomeTitle;

    public PhoneSearchBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ConstraintLayout bottomSheetLayout, LinearLayout llHandle, TextView searchBtn,
            PhoneInputBindingBase phoneField, Toolbar toolbar, TextView welcomeTitle) {
        // One observed local field: the included phone input binding.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.bottomSheetLayout = bottomSheetLayout;
        this.llHandle = llHandle;
        this.searchBtn = searchBtn;
        this.phoneField = phoneField;
        this.toolbar = toolbar;
        this.welcomeTitle = welcomeTitle;
    }
}
