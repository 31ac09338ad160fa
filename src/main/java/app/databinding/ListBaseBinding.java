package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts whose only exposed view is a single RecyclerView, fixed at construction.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
  // Views
  public final RecyclerView list;

  // Attributes
  public static final int bindingFlags = 0;

  public ListBaseBinding(Object bindingComponent, View root, RecyclerView list) {
    super(bindingComponent, root, bindingFlags);
    this.list = list;
  }
}
