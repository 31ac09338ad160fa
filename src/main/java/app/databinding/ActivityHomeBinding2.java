/*
 * Ties the inflated home layout to its included tab bar binding and forwards invalidation, pending
 * checks and execution to it. mapBindings finds the views into two slots, and the tab bar becomes
 * a contained binding. The root's own tag is cleared and replaced by this binding. Dirty state is
 * one flag word, guarded by the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Binds activity_home: slot 0 is the root, slot 1 the agent_tab_bar include. It binds no model;
 * the include is its only observed field.
 */
public final class ActivityHomeBinding2 extends ActivityHomeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include sits inside slot 0, the root. Its binding lands in slot 1 and is inflated from
    // agent_tab_bar.
    sIncludes.setIncludes(0, new String[]{"agent_tab_bar"}, new int[]{1}, new int[]{R.layout.agent_tab_bar});
    sViewsWithIds = null;
  }

  // 0x1: tab bar changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ActivityHomeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the tab bar is field 0, the id onFieldChange checks.
    super(bindingComponent, root, 1, (HomeCollectionBinding) bindings[1]);
    setContainedBinding(this.bottomTabBar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so it rebinds on the same pass.
    bottomTabBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With no flags of its own set, the answer is the tab bar's.
    return bottomTabBar.hasPendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every id and stores nothing, since the layout has no variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 on local field 0, the tab bar, marks it dirty.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // There is nothing of its own to bind; the flags are cleared before the include runs.
    executeBindingsOn(bottomTabBar);
  }
}
