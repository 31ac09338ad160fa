/*
 * Maps an inflated root into three slots, the root LinearLayout in slot 0 and the promo text and
 * slabs list from viewIds in 1 and 2, then casts them into the parent's fields. With no variables,
 * executeBindings only clears the dirty flag that invalidateAll sets, and hasPendingBindings
 * reports true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;

public final class VolumetricDiscountBindingImpl extends VolumetricDiscountBinding {
  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.volumetricDiscountPromo, 1);
    viewIds.put(R.id.volumetricDiscountSlabs, 2);
  }

  /**
   * -1 until the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public VolumetricDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private VolumetricDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding, after its own layout tag was cleared, so
    // DataBindingUtil.getBinding can find the binding from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
      }
    requestRebind();
  }

}
