/*
 * Abstract holder for two TextViews whose enabled state follows one boolean. The boolean is set
 * through the abstract setEnabled, which the concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EnableToggleBaseBinding extends ViewDataBinding {
  // Views
  public final TextView btnCheckInOut;
  public final TextView llProducts;

  // Attributes
  public boolean enabled;

  public EnableToggleBaseBinding(Object bindingComponent, View root,
                                 TextView btnCheckInOut, TextView llProducts) {
    super(bindingComponent, root, 0);
    this.btnCheckInOut = btnCheckInOut;
    this.llProducts = llProducts;
  }

  public abstract void setEnabled(boolean enabled);
}
