/*
 * Declares the sign-up form's sixteen views plus two bindable values, a loading flag and a view
 * model, for a concrete subclass to supply. The getters read the protected fields directly, while
 * the setters are abstract. The subclass therefore owns both storing the values and scheduling
 * rebinds. The constructor reserves four observable local fields in the base class, and inflate
 * builds the form with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel;

/**
 * Base for the sign-up form (view_registration_form). It has view fields plus a loading flag and a
 * view model.
 */
public abstract class SignUpFormBinding extends ViewDataBinding {
    public static final int STABILITY;
    public final ImageView backButton;
    public final TextInputEditText fullNameInput;
    public final TextInputLayout fullNameLayout;
    public final ImageView locationButton;
    public final TextInputLayout phoneLayout;
    public final TextView phoneNumberText;
    public final ProgressBar progressBar;
    public final TextView requestAccountText;
    public final ImageView shopTypeButton;
    public final TextInputEditText shopTypeEditText;
    public final ConstraintLayout signUpRoot;
    public final TextInputLayout storeAddressLayout;
    public final TextInputEditText storeNameInput;
    public final TextInputLayout storeNameLayout;
    public final TextInputLayout storeTypeLayout;
    public final Button submitButton;
    /**
     * A boxed Boolean, so it can be null as well as true or false; null until assigned.
     */
    protected Boolean mLoading;
    /**
     * Protected, and written by the subclass's setViewModel.
     */
    protected SignUpFormViewModel mViewModel;

    static {
        STABILITY = 0;
    }

    /**
     * The views are passed by position, so a swap among same-typed views compiles but binds the
     * wrong ones.
     */
    public SignUpFormBinding(Object _bindingComponent, View _root
        , ImageView backButton
        , TextInputEditText fullNameInput
        , TextInputLayout fullNameLayout
        , ImageView locationButton
        , TextInputLayout phoneLayout
        , TextView phoneNumberText
        , ProgressBar progressBar
        , TextView requestAccountText
        , ImageView shopTypeButton
        , TextInputEditText shopTypeEditText
        , ConstraintLayout signUpRoot
        , TextInputLayout storeAddressLayout
        , TextInputEditText storeNameInput
        , TextInputLayout storeNameLayout
        , TextInputLayout storeTypeLayout
        , Button submitButton
    ) {
        // Four observable local fields are reserved in the base class.
        super(_bindingComponent, _root, 4);
        this.backButton = backButton;
        this.fullNameInput = fullNameInput;
        this.fullNameLayout = fullNameLayout;
        this.locationButton = locationButton;
        this.phoneLayout = phoneLayout;
        this.phoneNumberText = phoneNumberText;
        this.progressBar = progressBar;
        this.requestAccountText = requestAccountText;
        this.shopTypeButton = shopTypeButton;
        this.shopTypeEditText = shopTypeEditText;
        this.signUpRoot = signUpRoot;
        this.storeAddressLayout = storeAddressLayout;
        this.storeNameInput = storeNameInput;
        this.storeNameLayout = storeNameLayout;
        this.storeTypeLayout = storeTypeLayout;
        this.submitButton = submitButton;
    }

    /**
     * Returns the stored value as is, including null.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    /**
     * Abstract, so whether a new value triggers a rebind is decided by the subclass.
     */
    public abstract void setLoading(Boolean loading);

    public SignUpFormViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SignUpFormViewModel viewModel);

    /**
     * Inflates view_registration_form with a null parent and unattached, so the caller must add
     * getRoot() to a container itself.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<SignUpFormBinding>inflateInternal(inflater, R.layout.view_registration_form, null, false, DataBindingUtil.getDefaultComponent());
    }
}
