/*
 * Abstract binding for fragment_signup_enter_otp, holding typed references to the OTP views, a
 * progress bar and two resend-related texts, plus a SignUpFormViewModel variable. A concrete
 * subclass passes the views into the constructor by position and implements setViewModel;
 * getViewModel returns whatever mViewModel holds, null until it is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel;
import com.tech.bazaar.agent.ui.widget.OtpView;

public abstract class OtpSignupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextView messageText;

  public final ImageView backButton;

  public final ConstraintLayout rootLayout;

  public final OtpView otpView;

  public final ProgressBar progressBar;

  public final TextView resendButton;

  public final TextView textViewResendOTP;

  protected SignUpFormViewModel mViewModel;

  public OtpSignupBinding(Object _bindingComponent, View _root,
      TextView messageText, ImageView backButton, ConstraintLayout rootLayout, OtpView otpView,
      ProgressBar progressBar, TextView resendButton, TextView textViewResendOTP) {
    // Zero observed fields: this base class registers no observable values.
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.textViewResendOTP = textViewResendOTP;
  }

  public abstract void setViewModel(SignUpFormViewModel viewModel);

  public SignUpFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component with no parent and no attachment, so the caller must
   * attach the returned root itself.
   */
  public static OtpSignupBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<OtpSignupBinding>inflateInternal(inflater, R.layout.fragment_signup_enter_otp, null, false, DataBindingUtil.getDefaultComponent());
  }
}
