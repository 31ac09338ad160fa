/*
 * Holds the visit log screen's views as public final fields, so a screen can use them without
 * lookups. A concrete subclass finds the views and passes them in. The included loader arrives
 * already wrapped as a DotLoaderBinding. inflate returns this base type, so callers use these
 * fields rather than the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.common.EnhancedRadioGroup;

/**
 * Base for fragment_revisit_log: the customer, the visit reasons, the order number label of an
 * assisted order, next, and the loaders.
 */
public abstract class EvriLinBinding extends ViewDataBinding {
  public final ConstraintLayout visitLogRoot;
  public final ImageView backBtn;
  public final TextView customerInfo;
  public final EnhancedRadioGroup reasonGroup;
  /**
   * The six reason options are separate fields rather than a list, so code that handles a reason
   * picks its field by name.
   */
  public final RadioButton reasonOption1;
  public final RadioButton reasonOption2;
  public final RadioButton reasonOption3;
  public final RadioButton reasonOption4;
  public final RadioButton reasonOption5;
  public final RadioButton reasonOption6;
  public final TextView orderNumber;
  public final TextView nextBtn;
  public final ProgressBar progressBar;
  /**
   * loader is a ViewBinding for the included layout, not a View. Its root and dotProgress are
   * reached through it.
   */
  public final DotLoaderBinding loader;

  /**
   * localFieldCount goes straight to ViewDataBinding. FragmentEvriLinBinding passes 0, so this
   * binding observes nothing.
   */
  protected EvriLinBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout visitLogRoot, ImageView backBtn, TextView customerInfo,
      EnhancedRadioGroup reasonGroup, RadioButton reasonOption1, RadioButton reasonOption2,
      RadioButton reasonOption3, RadioButton reasonOption4, RadioButton reasonOption5,
      RadioButton reasonOption6, TextView orderNumber, TextView nextBtn, ProgressBar progressBar,
      DotLoaderBinding loader) {
    super(bindingComponent, root, localFieldCount);
    this.visitLogRoot = visitLogRoot;
    this.backBtn = backBtn;
    this.customerInfo = customerInfo;
    this.reasonGroup = reasonGroup;
    this.reasonOption1 = reasonOption1;
    this.reasonOption2 = reasonOption2;
    this.reasonOption3 = reasonOption3;
    this.reasonOption4 = reasonOption4;
    this.reasonOption5 = reasonOption5;
    this.reasonOption6 = reasonOption6;
    this.orderNumber = orderNumber;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.loader = loader;
  }

  /**
   * Inflates fragment_revisit_log through DataBindingUtil, whose mapper hands the tagged root to
   * FragmentEvriLinBinding.
   */
  public static EvriLinBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must add getRoot() to its own
    // container.
    return ViewDataBinding.<EvriLinBinding>inflateInternal(inflater, R.layout.fragment_revisit_log, null, false, DataBindingUtil.getDefaultComponent());
  }
}
