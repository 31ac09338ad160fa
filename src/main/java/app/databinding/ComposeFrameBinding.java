/*
 * Wraps the Compose host layout. The constructor maps a two-slot array, with the FrameLayout root
 * in slot 0 and the ComposeView in slot 1, hands the ComposeView to the base class and tags the
 * root. With no variables or observed fields, the dirty flag only tracks whether the first bind
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class ComposeFrameBinding extends ComposeBinding {
  public long dirtyFlags = -1;

  // Views
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.composeView, 1);
  }

  public ComposeFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size 2 covers the root in slot 0 plus the single id-mapped view in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }
  private ComposeFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ComposeView) bindings[1]);
    final FrameLayout rootFrame = (FrameLayout) bindings[0];

    rootFrame.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Returns true until executeBindings clears the flag. The read takes the same lock that
    // invalidateAll and executeBindings use to write it.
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
