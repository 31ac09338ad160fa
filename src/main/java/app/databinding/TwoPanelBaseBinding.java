/*
 * Abstract holder for two LinearLayouts, with a static inflate that builds the concrete binding
 * for the layout. Subclasses pass both layouts to the constructor, which keeps them in final
 * public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public abstract class TwoPanelBaseBinding extends ViewDataBinding {
  // Views
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;

  // Attributes
  public static final int bindingFlags = 0;

  public TwoPanelBaseBinding(Object bindingComponent, View root,
                             LinearLayout leftLayout, LinearLayout rightLayout) {
    super(bindingComponent, root, bindingFlags);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  /**
   * Inflates fragment_bottom_sheet_otp_picker through DataBindingUtil, whose mapper hands the
   * tagged root to ShareOptionsBinding.
   */
  public static TwoPanelBaseBinding inflate(LayoutInflater inflater) {
    // Returns a detached view tree. No parent is given, so the caller must attach getRoot().
    return ViewDataBinding.<TwoPanelBaseBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_otp_picker, null, false, DataBindingUtil.getDefaultComponent());
  }
}
