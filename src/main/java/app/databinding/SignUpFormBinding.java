package app.databinding;

import android.view.View;

/**
 * Base for the sign-up form. It has view fields plus a loading flag and a view model.
 */
public abstract class SignUpFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int STABILITY;
    public final com.google.android.material.textfield.TextInputLayout confirm;
    public final com.google.android.material.textfield.TextInputLayout email;
    public final android.widget.TextView formError;
    public final android.widget.ImageView imgClear;
    public final android.widget.ImageView name;
    public final com.google.android.material.textfield.TextInputLayout nameInput;
    public final com.google.android.material.textfield.TextInputEditText nameText;
    public final com.google.android.material.textfield.TextInputLayout password;
    public final com.google.android.material.textfield.TextInputEditText pinput;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button signUp;
    public final androidx.constraintlayout.widget.ConstraintLayout signUpLayout;
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutSignUp;
    public final com.google.android.material.textfield.TextInputEditText textInputeditext;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mloading;
    public com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel m_viewModel;

    static {
        STABILITY = 0;
    }

    /**
     * Five parameters are TextInputLayout, three TextInputEditText and two ImageView. They are
     * passed by position, so a swap among same-typed views compiles but binds the wrong ones. The
     * order also differs from the field order.
     */
    public SignUpFormBinding(Object _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputLayout nameInput
        , com.google.android.material.textfield.TextInputEditText nameText
        , android.widget.ImageView imgClear
        , android.widget.Button signUp
        , com.google.android.material.textfield.TextInputLayout confirm
        , android.widget.TextView formError
        , android.widget.ImageView name
        , com.google.android.material.textfield.TextInputLayout password
        , com.google.android.material.textfield.TextInputEditText pinput
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout signUpLayout
        , com.google.android.material.textfield.TextInputLayout email
        , com.google.android.material.textfield.TextInputLayout textInputLayoutSignUp
        , com.google.android.material.textfield.TextInputEditText textInputeditext
    ) {
        // 4 is the number of observed local fields, the most among these bindings.
        super(_bindingComponent, _root, 4);
        this.nameInput = nameInput;
        this.nameText = nameText;
        this.imgClear = imgClear;
        this.signUp = signUp;
        this.confirm = confirm;
        this.formError = formError;
        this.name = name;
        this.password = password;
        this.pinput = pinput;
        this.progressBar = progressBar;
        this.signUpLayout = signUpLayout;
        this.email = email;
        this.textInputLayoutSignUp = textInputLayoutSignUp;
        this.textInputeditext = textInputeditext;
    }

    /**
     * Subclasses store the flag. Since it is a boxed Boolean, null is a possible value.
     */
    public abstract void setLoading(Boolean loading);

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel viewModel);
}
