package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Binding whose layout has a single slot and no id map, so the separator is whatever view fills
 * slot 0.
 */
public final class ContainerBinding extends AbstractSeparatorBinding {
  // Attributes
  public long dirtyFlags = -1;

  public ContainerBinding(androidx.databinding.f_2 bindingComponent, View root) {
    final Object[] binding = ViewDataBinding.k(bindingComponent, root, 1, null, null);
    final View _separator = (View) binding[0];
    super(bindingComponent, root, _separator);
    // separator is the superclass field, filled from binding[0] by the super call above.
    separator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    i();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void i() {
    synchronized (this) {
      // Sets the single flag bit this binding uses.
      dirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final void d() {
    synchronized (this) {
      ContainerBinding.this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean l(int localFieldId, int bindingLayoutResId, Object value){
    return false;
  }
}
