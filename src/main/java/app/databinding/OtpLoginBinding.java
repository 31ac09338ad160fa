/*
 * Abstract binding for the fragment_login_enter_otp layout: it stores typed references to the OTP
 * entry views, a nested CategoryIncludeBinding for the loader, and a LoginViewModel variable.
 * inflate runs the layout through DataBindingUtil's default component, and the concrete subclass
 * passes the found views into this constructor by position. Several parameter names differ from
 * the fields they fill, for example resendButton fills resendOTP and timerText fills
 * textViewOTPTimer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.include.CategoryIncludeBinding;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;
import com.tech.bazaar.agent.ui.widget.OtpView;

public abstract class OtpLoginBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextView otpSentMessageText;

  public final AppCompatImageView backButton;

  public final ConstraintLayout otpRoot;

  public final OtpView otpView;

  public final CategoryIncludeBinding processLoader;

  public final TextView resendOTP;

  public final TextView textViewOTPTimer;

  public OtpLoginBinding(Object _bindingComponent, View _root,
      TextView messageText, AppCompatImageView backButton, ConstraintLayout otpRoot,
      OtpView otpView, CategoryIncludeBinding processLoader, TextView resendButton,
      TextView timerText) {
    super(_bindingComponent, _root, 0);
    this.otpSentMessageText = messageText;
    this.backButton = backButton;
    this.otpRoot = otpRoot;
    this.otpView = otpView;
    this.processLoader = processLoader;
    this.resendOTP = resendButton;
    this.textViewOTPTimer = timerText;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel mViewModel;

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a view hierarchy itself.
   */
  public static OtpLoginBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<OtpLoginBinding>inflateInternal(inflater, R.layout.fragment_login_enter_otp, null, false, DataBindingUtil.getDefaultComponent());
  }
}
