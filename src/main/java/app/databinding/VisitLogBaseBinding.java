/*
 * Collects typed references to a back button, a next button, six radio buttons, their
 * EnhancedRadioGroup and a subtitle, so callers can reach them without view lookups. Views arrive
 * through the constructor and are stored once in final public fields, and inflate returns the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.ui.common.EnhancedRadioGroup;

public abstract class VisitLogBaseBinding extends ViewDataBinding {
  // Views
  public final ImageView backButton;
  public final TextView nextButton;
  public final RadioButton radioButton1;
  public final RadioButton radioButton2;
  public final RadioButton radioButton3;
  public final RadioButton radioButton4;
  public final RadioButton radioButton5;
  public final RadioButton radioButton6;
  public final EnhancedRadioGroup radioGroup;
  public final TextView subTitleText;

  // Attributes
  public static final int bindingFlags = 0;

  public VisitLogBaseBinding(Object bindingComponent, View root,
                             ImageView backButton, TextView nextButton,
                             RadioButton radioButton1, RadioButton radioButton2,
                             RadioButton radioButton3, RadioButton radioButton4,
                             RadioButton radioButton5, RadioButton radioButton6,
                             EnhancedRadioGroup radioGroup, TextView subTitleText) {
    // With zero observed local fields, this binding gets no observable-field callbacks.
    super(bindingComponent, root, bindingFlags);
    this.backButton = backButton;
    this.nextButton = nextButton;
    // The six buttons are stored in parameter order, so a subclass must pass them 1 through 6.
    // They share a type, so a swap compiles without any error.
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioGroup = radioGroup;
    this.subTitleText = subTitleText;
  }

  /**
   * Inflates fragment_order_tracker through DataBindingUtil, whose mapper hands the tagged root to
   * VisitLogBinding.
   */
  public static VisitLogBaseBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach.
    return ViewDataBinding.<VisitLogBaseBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_order_tracker, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
