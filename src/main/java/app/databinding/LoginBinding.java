/*
 * Holds the phone login screen's views and its LoginViewModel. A subclass implements setViewModel,
 * getViewModel returns the stored field, and inflate creates the concrete binding for
 * fragment_login through the default component. The constructor is protected, so only subclasses
 * and classes in this package can call it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;

/**
 * Base for fragment_login (phone number and send); the mapper hands its tagged root to
 * LoginBindingImpl. The phone field is bound two-way to the view model's username.
 */
public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model.
   */
  public LoginViewModel mViewModel;

  public final TextView sendOtpButton;

  public final ProgressBar loginProgressBar;

  public final ConstraintLayout loginRoot;

  public final TextInputEditText phoneNumberInput;

  protected LoginBinding(Object _bindingComponent, View _root, TextView sendOtpButton,
      ProgressBar loginProgressBar, ConstraintLayout loginRoot, TextInputEditText phoneNumberInput) {
    // One observable local field slot is reserved.
    super(_bindingComponent, _root, 1);
    this.sendOtpButton = sendOtpButton;
    this.loginProgressBar = loginProgressBar;
    this.loginRoot = loginRoot;
    this.phoneNumberInput = phoneNumberInput;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the root view.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
  }
}
