/*
 * Keeps the customer sheet's filter chip, sheet background and empty-state group in step with the
 * FilterType held in the view model's filter observable. The constructor maps eighteen slots,
 * including the phone search layout included at slot 4, and registers that child binding so
 * invalidation and rebinds reach it. setViewModel and observable changes OR bits into mDirtyFlags
 * under the lock. executeBindings snapshots and clears those bits, reads the FilterType, resolves
 * its resource ids to colours and a drawable, writes the views, and then runs the child's
 * bindings.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.FilterType;
import androidx.core.content.ContextCompat;

public final class CustomerSheetBinding extends CustomerBinding {
  /**
   * The eighteen slots match the count passed to mapBindings; only slot 0, the root, declares an
   * included layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout layoutRoot;
  public final Group emptyGroup;
  public long mDirtyFlags = -1L;

  static {
    String[] includeLayouts = {"search_customer_bottomsheet"};
    // The include is inflated from search_customer_bottomsheet into slot 4, which the constructor
    // later casts to PhoneSearchBindingBase.
    sIncludes.setIncludes(0, includeLayouts, new int[]{4}, new int[]{R.layout.search_customer_bottomsheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customerRoot, 5);
    sViewsWithIds.put(R.id.cvFilterCustomer, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.imageViewClose, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.map, 10);
    sViewsWithIds.put(R.id.cvCustomerDetails, 11);
    sViewsWithIds.put(R.id.btnMap, 12);
    sViewsWithIds.put(R.id.btnForward, 13);
    sViewsWithIds.put(R.id.tvShopName, 14);
    sViewsWithIds.put(R.id.tvOwnerName, 15);
    sViewsWithIds.put(R.id.ivMarker, 16);
    sViewsWithIds.put(R.id.progressBar, 17);
  }

  public CustomerSheetBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private CustomerSheetBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slots 0 to 4 are views found by binding tag, and slot 4 holds the include's binding. Slots 5
    // to 17 come from the id table.
    super(bindingComponent, root, (AppCompatImageButton) bindings[13], (AppCompatImageButton) bindings[12],
        (ConstraintLayout) bindings[5], (CardView) bindings[11], (CardView) bindings[6],
        (PhoneSearchBindingBase) bindings[4], (ImageView) bindings[8], (AppCompatImageView) bindings[16],
        (ProgressBar) bindings[17], (TextView) bindings[2], (AppCompatTextView) bindings[15],
        (AppCompatTextView) bindings[14]);
    if (this.phoneSection != null) {
      // Registers the child binding so that its pending state and lifecycle follow this binding.
      setContainedBinding(this.phoneSection);
    }
    final CoordinatorLayout boundView0 = (CoordinatorLayout) bindings[0];
    boundView0.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[1];
    this.layoutRoot.setTag(null);
    this.emptyGroup = (Group) bindings[3];
    this.emptyGroup.setTag(null);
    this.filterView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 16 (0x10) is the full-rebind bit, and it lies inside the 0x19 mask, so every filter view
      // is rewritten. phoneSection keeps its own flags, so it is invalidated as well.
      mDirtyFlags = 16L;
    }
    phoneSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The sheet still counts as pending while the included search section has unbound changes.
    if (phoneSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Local field 0 is the filter observable registered in executeBindings, and field 1 goes to
    // onChangeCustomerSheet; any other id is ignored.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeCustomerSheet(fieldId);
    }
    // local field 0: viewModel.filterObserver
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 lies inside the 0x19 mask, so the filter views refresh on the next pass.
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 6, the view model, is accepted. Other ids return false, telling the caller
    // the variable was not set here.
    if (6 != variableId) {
      return false;
    }
    setViewModel((CustomerViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(@Nullable final CustomerViewModel ViewModel) {
    this.m_viewModel = ViewModel;
    synchronized(this) {
      // 0x8 marks a new view model and is part of the 0x19 mask.
      mDirtyFlags |= 0x8L;
    }
    // Listeners of property 6 are notified before the rebind is scheduled.
    notifyPropertyChanged(6);
    requestRebind();
  }

  public final boolean onChangeCustomerSheet(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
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
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final CustomerViewModel viewModel = this.m_viewModel;
    String filterObserverFilterType = null;
    // 0x19 = 0x1 (filter value) | 0x8 (view model) | 0x10 (full rebind). For example, after only
    // setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
    final long viewModelDirtyFlags = dirtyFlags & 0x19L;
    int filterObserverReadDrawableVISIBLEGONE;
    Drawable filterObserverReadIcon;
    int filterObserverReadTextColor;
    int filterObserverReadColor;
    if (viewModelDirtyFlags != 0L) {
      final ObservableField<FilterType> viewModelFilterObserver;
      if (viewModel != null) {
        // read viewModel.filterObserver
        viewModelFilterObserver = viewModel.getVisitFilter();
      } else {
        viewModelFilterObserver = null;
      }
      // Registering slot 0 on every pass, even with null, swaps out any observable from an earlier
      // view model so its changes stop reaching onFieldChange.
      updateRegistration(0, viewModelFilterObserver);
      final FilterType filterObserver;
      if (viewModelFilterObserver != null) {
        filterObserver = viewModelFilterObserver.get();
      } else {
        filterObserver = null;
      }

      // A null filter also compares unequal to DEFAULT, so it takes the visible branch.
      final boolean filterObserverReadIsNotEmpty
              = filterObserver != FilterType.DEFAULT;
      if(viewModelDirtyFlags != 0L) {
        if(filterObserverReadIsNotEmpty) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }

      int filterObserverIcon;
      int filterObserverTextColor;
      int filterObserverColor;
      if (filterObserver != null) {
        filterObserverFilterType = filterObserver.getFilterType();
        filterObserverIcon = filterObserver.getIcon();
        filterObserverTextColor = filterObserver.getTextColor();
        filterObserverColor = filterObserver.getColor();
      } else {
        // With no filter, all three resource ids are 0 and the filter name stays null.
        filterObserverColor = 0;
        filterObserverIcon = 0;
        filterObserverTextColor = 0;
      }

      // the empty-state group is only shown for a non-default filter
      filterObserverReadDrawableVISIBLEGONE = filterObserverReadIsNotEmpty ? View.VISIBLE : View.GONE;
      // FilterType supplies resource ids rather than values, so they are resolved against the root
      // view's context here.
      filterObserverReadIcon = ContextCompat.getDrawable(getRoot().getContext(), filterObserverIcon);
      filterObserverReadTextColor = ContextCompat.getColor(getRoot().getContext(), filterObserverTextColor);
      filterObserverReadColor = ContextCompat.getColor(getRoot().getContext(), filterObserverColor);
    } else {
      // These values are used only when no relevant bit is set, and the write block below is
      // skipped in that case.
      filterObserverReadIcon = null;
      filterObserverReadColor = 0;
      filterObserverReadDrawableVISIBLEGONE = 0;
      filterObserverReadTextColor = 0;
    }

    if ((dirtyFlags & 0x19L) != 0L) {
      // A new ColorDrawable is built on each pass to carry the filter's colour as the background.
      this.layoutRoot.setBackground(new ColorDrawable(filterObserverReadColor));
      this.emptyGroup.setVisibility(filterObserverReadDrawableVISIBLEGONE);
      TextViewBindingAdapter.setText(this.filterView, filterObserverFilterType);
      this.filterView.setTextColor(filterObserverReadTextColor);
      final TextView view = this.filterView;
      if (filterObserverReadIcon != null) {
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // to its intrinsic size first; otherwise it would draw with empty bounds.
        filterObserverReadIcon.setBounds(0, 0, filterObserverReadIcon.getIntrinsicWidth(),
            filterObserverReadIcon.getIntrinsicHeight());
      }
      // replace only the start drawable, keep the other three
      final Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
      view.setCompoundDrawablesRelative(filterObserverReadIcon, compoundDrawablesRelative[1],
          compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
    }
    // The included section binds after this layout, and it does so even on passes where none of
    // this binding's bits were set.
    executeBindingsOn(phoneSection);
  }
}
