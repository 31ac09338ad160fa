/*
 * Abstract binding that holds a title TextView and a root ConstraintLayout supplied by subclasses,
 * and registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ConstraintLayout rootLayout;
  public LabeledDataBinding(View root, TextView titleView, ConstraintLayout rootLayout,
      Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }
}
