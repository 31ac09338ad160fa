/*
 * Abstract holder for the RecyclerView of a list layout, with a static inflate that returns the
 * concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tech.bazaar.agent.R;

public abstract class ListBaseBinding extends ViewDataBinding {
  // Views
  public final RecyclerView list;

  // Attributes
  public static final int bindingFlags = 0;

  public ListBaseBinding(Object bindingComponent, View root, RecyclerView list) {
    super(bindingComponent, root, bindingFlags);
    this.list = list;
  }

  public static ListBaseBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot(), and the root's layout
    // parameters are not applied.
    return ViewDataBinding.<ListBaseBinding>inflateInternal(inflater, R.layout.fragment_bottom_list, null, false, DataBindingUtil.getDefaultComponent());
  }
}
