/*
 * Exposes the phone TextInputLayout and its TextInputEditText as public fields that a subclass
 * fills from its slot array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneInputBindingBase extends ViewDataBinding {
    public final TextInputEditText phoneEditText;
    public final TextInputLayout phoneLayout;

    public PhoneInputBindingBase(final Object bindingComponent, final View view, final TextInputLayout phoneLayout, final TextInputEditText phoneEditText) {
        // A local field count of 0 means no observable fields are registered with ViewDataBinding.
        super(bindingComponent, view, 0);
        this.phoneLayout = phoneLayout;
        this.phoneEditText = phoneEditText;
    }
}
