/*
 * Base binding that stores the OTP layout's input field, the digit row and the six digit text
 * views as fields, filled in by a subclass through the constructor. inflate takes a parent and an
 * attach flag, so callers choose where the layout goes and whether it is added at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Base for view_otp (OtpView): the hidden six-digit field and the six slots that show its digits,
 * in the row pinLayout.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {
  public final EditText editTextPin;
  public final LinearLayout pinLayout;
  public final AppCompatTextView textViewOtpOne;
  public final AppCompatTextView textViewOtpTo;
  public final AppCompatTextView textViewOtpThree;
  public final AppCompatTextView textViewOtpFour;
  public final AppCompatTextView textViewOtpFive;
  public final AppCompatTextView textViewOtpSix;

  protected PinEntryBindingBase(Object _bindingComponent, View _root, EditText editTextPin,
      LinearLayout pinLayout, AppCompatTextView textViewOtpOne, AppCompatTextView textViewOtpTo,
      AppCompatTextView textViewOtpThree, AppCompatTextView textViewOtpFour,
      AppCompatTextView textViewOtpFive, AppCompatTextView textViewOtpSix) {
    // Zero local fields, so this binding observes no data.
    super(_bindingComponent, _root, 0);
    this.editTextPin = editTextPin;
    this.pinLayout = pinLayout;
    this.textViewOtpOne = textViewOtpOne;
    this.textViewOtpTo = textViewOtpTo;
    this.textViewOtpThree = textViewOtpThree;
    this.textViewOtpFour = textViewOtpFour;
    this.textViewOtpFive = textViewOtpFive;
    this.textViewOtpSix = textViewOtpSix;
  }

  /**
   * Inflates view_otp through DataBindingUtil, whose mapper hands the tagged root to
   * PinEntryBinding.
   */
  public static PinEntryBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<PinEntryBindingBase>inflateInternal(inflater, R.layout.view_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
