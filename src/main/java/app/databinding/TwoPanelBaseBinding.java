package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout split into left and right LinearLayouts. Both share a type, so swapping them
 * still compiles; keep left first.
 */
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
}
