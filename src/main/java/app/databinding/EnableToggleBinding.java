/*
 * Copies one boolean onto the enabled state of two TextViews using bit flags. Bit 0x1 marks a
 * changed value and bit 0x2 a full invalidation, and executeBindings applies the value when either
 * is set. setEnabled and setVariable record the value and request a rebind, and the views change
 * only later, inside executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

// =====================================================================================================================
// EnableToggleBinding
// =====================================================================================================================
public final class EnableToggleBinding extends EnableToggleBaseBinding {
  // Attributes
  public long dirtyFlags = -1;

  public EnableToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private EnableToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btnCheckInOut takes slot 2 and llProducts takes slot 1.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];

    constraintLayout.setTag(null);
    btnCheckInOut.setTag(null);
    llProducts.setTag(null);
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
      // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 still passes the 0x3 mask
      // and the current value is written. At construction enabled is still false, so the first
      // bind disables both views unless setEnabled(true) runs first.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int bindingLayoutResId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (1 != variableId) {
      return false;
    }
    // The cast unboxes a Boolean, so a null or non-Boolean variable throws instead of returning
    // false.
    setEnabled((boolean) variable);
    return true;
  }

  @Override
  public final void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copies the flags and resets them under the lock, so a setEnabled that arrives while the
    // views update sets a fresh bit and causes another pass. For example, flags of 0x1 give a
    // snapshot of 0x1, and 0x1 & 0x3 is nonzero, so both views get the new value.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = EnableToggleBinding.this.dirtyFlags;
      EnableToggleBinding.this.dirtyFlags = 0;
    }
    boolean enabled = this.enabled;
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnCheckInOut.setEnabled(enabled);
      this.llProducts.setEnabled(enabled);
    }
  }
}
