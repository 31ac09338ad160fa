/*
 * Abstract binding for fragment_signup_c_n_i_c: fields reference the toolbar, back and next
 * buttons, a masked CNIC number input inside a TextInputLayout, front and back AgentCnicView
 * images and a progress bar, while mViewModel holds the SignupCnicViewModel. A concrete subclass
 * supplies the views in constructor order and implements setViewModel, and inflate creates it
 * through DataBindingUtil's default component without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.common.widget.AgentCnicView;
import com.tech.bazaar.agent.common.widget.maskedinput.MaskedEditText;
import com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel;

public abstract class SignupCnicBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView backButton;

  public final Button nextButton;

  public final AgentCnicView frontCnicView;

  public final MaskedEditText cnicNumberInput;

  public final AgentCnicView backCnicView;

  public final TextInputLayout cnicLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; SignupCnicBindingImpl reads it on each binding pass.
   */
  public SignupCnicViewModel mViewModel;

  public SignupCnicBinding(Object _bindingComponent, View _root,
      ImageView backButton, Button nextButton, AgentCnicView frontCnicView,
      MaskedEditText cnicNumberInput, AgentCnicView backCnicView, TextInputLayout cnicLayout,
      ProgressBar progressBar, Toolbar toolbar) {
    // three observable fields of the view model are tracked
    super(_bindingComponent, _root, 3);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.frontCnicView = frontCnicView;
    this.cnicNumberInput = cnicNumberInput;
    this.backCnicView = backCnicView;
    this.cnicLayout = cnicLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SignupCnicViewModel viewModel);

  public SignupCnicViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The returned root is not attached, so the caller must add it to a container.
   */
  public static SignupCnicBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<SignupCnicBinding>inflateInternal(inflater, R.layout.fragment_signup_c_n_i_c, null, false, DataBindingUtil.getDefaultComponent());
  }
}
