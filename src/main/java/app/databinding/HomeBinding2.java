/*
 * Binds the home screen to a HomeViewModel. The only bound value is the bottom buttons' enabled
 * state, taken from the VisitStatus in the view model's observable. The constructor maps eleven
 * slots, wraps three included views in their own bindings and registers the bottom-buttons binding
 * as a child. setViewModel and observable changes set dirty bits; executeBindings clears them,
 * reads the status, passes its enabled flag down and then runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel;

import app.visit.VisitStatus;
import actionbutton.ActionButtonBinding;
import categoryinclude.CategoryIncludeBinding;
import home.HomeIncludeBinding;

public final class HomeBinding2 extends HomeBinding {
  /**
   * The eleven slots match mapBindings. Only the root's include, view_home_bottom_buttons, is
   * declared, and it lands in slot 5 as an EnableToggleBaseBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    String[] includeLayouts = {"view_home_bottom_buttons"};
    sIncludes.setIncludes(0, includeLayouts, new int[]{5}, new int[]{R.layout.view_home_bottom_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabShimmer, 2);
    sViewsWithIds.put(R.id.productIncludeLayout, 3);
    sViewsWithIds.put(R.id.emptyLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.composeView, 8);
    sViewsWithIds.put(R.id.shadow, 9);
    sViewsWithIds.put(R.id.subProductByProgressBar, 10);
  }

  public HomeBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private HomeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slots 2, 3 and 4 hold plain views that are wrapped here by their own bind methods, giving
    // null when a view is absent. Only slot 5 arrives as a binding through the include table.
    super(bindingComponent, root, (ImageView) bindings[7], (ComposeView) bindings[8],
        bindings[4] != null ? ActionButtonBinding.bind((View) bindings[4]) : null,
        (FrameLayout) bindings[1], (EnableToggleBaseBinding) bindings[5],
        bindings[3] != null ? CategoryIncludeBinding.bind((View) bindings[3]) : null,
        (ProgressBar) bindings[10], (ConstraintLayout) bindings[0],
        bindings[2] != null ? HomeIncludeBinding.bind((View) bindings[2]) : null);
    this.host.setTag(null);
    if (this.bottomButtons != null) {
      // Only the declared include is a contained binding. The three wrapped here are not, so
      // invalidateAll and hasPendingBindings leave them out.
      setContainedBinding(this.bottomButtons);
    }
    this.tabLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit and lies inside the 0xe mask that executeBindings checks.
      mDirtyFlags = 0x8L;
    }
    bottomButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (bottomButtons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Local field 1 is the action observable registered in executeBindings; ids other than 0 and 1
    // return false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeViewModelAction(fieldId);
    }
    // local field 0: bottomButtons
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 6 is accepted. A non-null value that is not a HomeViewModel throws
    // ClassCastException at the cast.
    if (6 != variableId) {
      return false;
    }
    setViewModel((HomeViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(@Nullable final HomeViewModel ViewModel) {
    this.m_viewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks a new view model and lies inside the 0xe mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  public final boolean onChangeViewModelAction(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 is set when the observed VisitStatus changes, so the enabled state is read again on
        // the next pass.
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final HomeViewModel viewModel = this.m_viewModel;
    // 0xe = 0x2 (action) | 0x4 (view model) | 0x8 (full rebind). For example, right after
    // invalidateAll, 0x8 & 0xe = 0x8, so the status is read.
    final long viewModelDirtyFlags = dirtyFlags & 0xeL;
    boolean viewModelActionEnabled;
    if (viewModelDirtyFlags != 0L) {
      VisitStatus action = null;
      final ObservableField<VisitStatus> viewModelAction;
      if (viewModel != null) {
        // read viewModel.action
        viewModelAction = viewModel.getPromoState();
      } else {
        viewModelAction = null;
      }
      // Slot 1 is registered again on each pass, so the observable of a new view model replaces
      // the old one.
      updateRegistration(1, viewModelAction);
      if (viewModelAction != null) {
        action = viewModelAction.get();
      }
      if (action != null) {
        // read viewModel.action.getEnabled()
        viewModelActionEnabled = action.getEnabled();
      } else {
        // A missing view model, observable or status leaves the buttons disabled.
        viewModelActionEnabled = false;
      }
    } else {
      viewModelActionEnabled = false;
    }
    if (viewModelDirtyFlags != 0L) {
      this.bottomButtons.setEnabled(viewModelActionEnabled);
    }
    // The child runs its bindings on every pass, after it has received the new enabled state.
    executeBindingsOn(this.bottomButtons);
  }
}
