/*
 * Abstract base that hands either argument order to ViewDataBinding, with zero observed-field
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  public BaseDataBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
  public BaseDataBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
