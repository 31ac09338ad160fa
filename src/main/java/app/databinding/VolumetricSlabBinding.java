/*
 * Builds a small card binding. mapBindings fills six slots, with the CardView root in slot 0 and
 * the id-mapped views in slots 1 to 5, and the constructor hands five of them to
 * AbstractBillBinding in the order it expects. No data is bound, so dirtyFlags only tracks the
 * pending first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class VolumetricSlabBinding extends AbstractBillBinding {
  public long dirtyFlags = -1;

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.volumetricSlabLayout, 1);
    viewIds.put(R.id.textViewMiqdaar, 2);
    viewIds.put(R.id.textViewMiqdaarValue, 3);
    viewIds.put(R.id.textViewDiscount, 4);
    viewIds.put(R.id.textViewDiscountValue, 5);
  }

  public VolumetricSlabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }
  private VolumetricSlabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is textViewDiscount (4), textViewDiscountValue (5), textViewMiqdaar (2),
    // textViewMiqdaarValue (3), then volumetricSlabLayout (1). Swapping two TextView indexes
    // compiles but binds the wrong view.
    super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[1]);
    final androidx.cardview.widget.CardView rootCard = (androidx.cardview.widget.CardView) bindings[0];
    rootCard.setTag(null);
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
    // Clears the flag without touching any view, so hasPendingBindings turns false after the first
    // rebind.
    synchronized (this) {
      VolumetricSlabBinding.this.dirtyFlags = 0;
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
