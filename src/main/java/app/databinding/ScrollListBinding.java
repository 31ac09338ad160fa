/*
 * Holds typed references to a layout's NestedScrollView, its RecyclerView and a RelativeLayout,
 * stored once by the constructor so callers reach them directly; the zero passed to super means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final RecyclerView listView;

  public final RelativeLayout contentLayout;

  public ScrollListBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollView, RecyclerView listView, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
    this.listView = listView;
    this.contentLayout = contentLayout;
  }
}
