/*
 * Binds a layout with one bound view and no id-mapped children. mapBindings gets a one-slot array
 * and no id table, so it collects only the view found by its binding tag, which is passed to the
 * superclass. Dirty tracking records only the pending first bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class ContainerBinding extends AbstractSeparatorBinding {
  // Attributes
  public long dirtyFlags = -1;

  public ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] binding) {
    super(bindingComponent, root, (View) binding[0]);
    // Clears the binding tag once it has been used, so the view is not matched again. The root is
    // then tagged with this binding for DataBindingUtil.getBinding.
    separator.setTag(null);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      ContainerBinding.this.dirtyFlags = 0;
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
