package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneInputBindingBase extends ViewDataBinding {
    public final TextInputEditText phoneInputEdit;
    public final TextInputLayout phoneInputLayout;

    public PhoneInputBindingBase(final Object bindingComponent, final View view, final TextInputLayout phoneInputLayout, final TextInputEditText phoneInputEdit) {
        super(bindingComponent, view, 0);
        this.phoneInputLayout = phoneInputLayout;
        this.phoneInputEdit = phoneInputEdit;
    }
}
