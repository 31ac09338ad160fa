/*
 * Builds the list-screen binding by mapping a six-slot array: the root in slot 0 and five
 * id-mapped views in slots 1 to 5. Only the RecyclerView in slot 3 reaches the base class. The
 * layout binds no data, so the dirty flag only records whether the first bind is pending, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;

public final class ListBinding extends ListBaseBinding {
  // Attributes
  public long dirtyFlags = -1;

  // Views
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bar_top, 1);
    viewIds.put(R.id.txtLabel, 2);
    viewIds.put(R.id.list, 3);
    viewIds.put(R.id.guidelineStart, 4);
    viewIds.put(R.id.guidelineEnd, 5);
  }

  public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 6 is the largest slot in viewIds plus one. Adding an id to viewIds means raising
    // this count so that every slot stays inside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }
  private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[3]);
    final ImageView barTop = (ImageView) bindings[1];
    final Guideline guidelineEnd = (Guideline) bindings[5];
    final Guideline guidelineStart = (Guideline) bindings[4];
    final TextView txtLabel = (TextView) bindings[2];
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];

    // Clears the root's binding tag and registers this binding on the root so
    // DataBindingUtil.getBinding can find it.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int bindingLayoutResId){
    return false;
  }
}
