package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a pair of texts whose enabled state follows the enabled attribute.
 */
public abstract class EnableToggleBaseBinding extends ViewDataBinding {
  // Views
  public final TextView firstText;
  public final TextView secondText;

  // Attributes
  public boolean enabled;

  public EnableToggleBaseBinding(Object bindingComponent, View root,
                                 TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * The implementation writes the value into enabled and marks it dirty, so the texts pick it up
   * on the next d().
   */
  public abstract void setEnabled(boolean enabled);
}
