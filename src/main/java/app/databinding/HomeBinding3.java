/*
 * Drives a home screen header from two inputs: a filter string, and a view model whose observable
 * promo state supplies colour, icon, message, visibility and an enabled flag. It also includes a
 * bottom-button layout as a child binding. Setters and observed changes only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates just the views whose inputs changed. The constructor must call invalidateAll so the
 * first pass writes every view, and each pass ends by executing the child binding.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.visit.VisitStatus;
import androidx.core.content.ContextCompat;

public final class HomeBinding3 extends HomeContentBinding {

    /**
     * Twelve binding slots: the root at slot 0 carries one include, view_home_bottom_buttons,
     * whose binding lands in slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_home_bottom_buttons"},
            new int[] {6},
            new int[] {com.tech.bazaar.agent.R.layout.view_home_bottom_buttons});
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 5 and 7 to 11; slot 6 is taken by the include above.
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.contRecommendationBanner, 5);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.composeViewForHeader, 7);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.tvTargetTitle, 8);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.spacerTargetAndRecommendation, 9);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.composeView, 10);
        sViewsWithIds.put(com.tech.bazaar.agent.R.id.progressBar, 11);
    }

    public HomeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives the slots in its own parameter order, not slot order, so
        // these indices must stay aligned with the HomeContentBinding constructor.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ComposeView) bindings[10]
            , (ComposeView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (EnableToggleBaseBinding) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // the included bottom buttons binding is contained in this one
        ViewDataBinding binding = this.bottomButtons;
        if (binding != null) {
            // Registering the include as contained makes this binding its container, which is why
            // executeBindings can drive it through executeBindingsOn.
            setContainedBinding(binding);
        }
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone stands for everything because it overlaps both masks used in
                // executeBindings, 0x14 and 0x1a, so a full pass writes the top layout, the action
                // text and all promo-driven views.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too; otherwise its views would keep stale values after a full
        // invalidation.
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work of this binding.
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 6 is the view model and 4 the filter type; any other id returns false so the
        // caller knows it was not handled.
        if (6 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (4 == variableId) {
            setFilterType((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setFilterType(@Nullable String filterType) {
        this.filterType = filterType;
        synchronized(this) {
            // 0x4 falls inside mask 0x14, so the next pass recomputes only the top layout
            // visibility and action text, not the promo views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 falls inside mask 0x1a, so the next pass re-reads the promo state and
            // re-registers its observer, while the filter-driven views stay as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bottom-buttons binding and 1 is the promo-state field
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButtons((EnableToggleBaseBinding) object, fieldId);
            case 1 :
                return onChangePromoState(fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButtons(EnableToggleBaseBinding BottomButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches neither executeBindings mask, so a child change makes
                    // hasPendingBindings true without rewriting any of this binding's own views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePromoState(int fieldId) {
        // Only field id 0 marks the promo bit; any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterType = this.filterType;
        com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel viewModel = this.viewModel;

        boolean filterTypeNotEmpty;
        if ((dirtyFlags & 0x14L) != 0) {
            // Bits 0x80 and 0x100 are set only in this local copy, never stored back, and record
            // which branch the empty check took.
            filterTypeNotEmpty = !(filterType != null ? filterType.isEmpty() : false);
            if (filterTypeNotEmpty) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            filterTypeNotEmpty = false;
        }

        VisitStatus viewModelPromoStateGet = null;
        int viewmodelPromoStateMessage;
        Drawable leadingIconDrawable;
        int alertBackgroundColor;
        boolean viewmodelPromoStateEnabled;
        int viewmodelPromoStateVisibility;
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<VisitStatus> viewModelPromoState;
            if (viewModel != null) {
                viewModelPromoState = viewModel.getPromoState();
            } else {
                viewModelPromoState = null;
            }
            // Registering under local id 1 routes later changes of the promo field to
            // onChangePromoState; with a null view model, null is registered and any earlier
            // registration is cleared.
            updateRegistration(1, viewModelPromoState);
            if (viewModelPromoState != null) {
                viewModelPromoStateGet = viewModelPromoState.get();
            }

            int viewmodelPromoStateLeadingIcon;
            int viewmodelPromoStateAlertBackgroundColor;
            if (viewModelPromoStateGet != null) {
                viewmodelPromoStateLeadingIcon = viewModelPromoStateGet.getLeadingIcon();
                viewmodelPromoStateAlertBackgroundColor = viewModelPromoStateGet.getAlertBackgroundColor();
                viewmodelPromoStateEnabled = viewModelPromoStateGet.getEnabled();
                viewmodelPromoStateVisibility = viewModelPromoStateGet.getVisibility();
                viewmodelPromoStateMessage = viewModelPromoStateGet.getMessage();
            } else {
                // A missing promo state falls back to zero everywhere: visibility 0 is
                // View.VISIBLE, and the zero resource ids lead below to no icon, no message and a
                // transparent background.
                viewmodelPromoStateLeadingIcon = 0;
                viewmodelPromoStateMessage = 0;
                viewmodelPromoStateAlertBackgroundColor = 0;
                viewmodelPromoStateEnabled = false;
                viewmodelPromoStateVisibility = 0;
            }

            // Resource id 0 means no resource, so the lookup is skipped instead of asking
            // ContextCompat for an invalid id.
            leadingIconDrawable = viewmodelPromoStateLeadingIcon != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewmodelPromoStateLeadingIcon) : null;
            alertBackgroundColor = viewmodelPromoStateAlertBackgroundColor != 0 ? ContextCompat.getColor(getRoot().getContext(), viewmodelPromoStateAlertBackgroundColor) : 0;
        } else {
            leadingIconDrawable = null;
            viewmodelPromoStateMessage = 0;
            alertBackgroundColor = 0;
            viewmodelPromoStateEnabled = false;
            viewmodelPromoStateVisibility = 0;
        }

        // compares the value against the "null" literal
        boolean showTopLayout = (dirtyFlags & 0x100L) != 0 && !"null".equals(filterType);
        int topLayoutVisibility;
        if ((dirtyFlags & 0x14L) != 0) {
            // An empty filter type hides the top layout. A null one is not empty and does not equal
            // the "null" literal, so it shows it.
            if (!filterTypeNotEmpty) {
                showTopLayout = false;
            }
            // 0x40 and 0x20 are local-only bits recording the chosen visibility.
            dirtyFlags |= showTopLayout ? 0x40L : 0x20L;
            topLayoutVisibility = showTopLayout ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            topLayoutVisibility = 0;
        }

        // Example trace: after only setViewModel, dirtyFlags is 0x8, which hits 0x1a but not 0x14,
        // so this block runs and the next one is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(alertBackgroundColor));
            this.rootLayout.setVisibility(viewmodelPromoStateVisibility);
            this.titleView.setText(viewmodelPromoStateMessage != 0 ? getRoot().getContext().getText(viewmodelPromoStateMessage) : null);

            if (leadingIconDrawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are set to its intrinsic size first.
                leadingIconDrawable.setBounds(0, 0, leadingIconDrawable.getIntrinsicWidth(), leadingIconDrawable.getIntrinsicHeight());
            }
            // Only the start drawable is replaced; the top, end and bottom drawables already on
            // the view are passed back unchanged.
            Drawable[] compoundDrawablesRelative = this.titleView.getCompoundDrawablesRelative();
            this.titleView.setCompoundDrawablesRelative(leadingIconDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);

            // The child binding's enabled flag follows the promo state and is false when no state
            // is present.
            bottomButtons.setEnabled(viewmodelPromoStateEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.topLayout.setVisibility(topLayoutVisibility);
            TextViewBindingAdapter.setText(this.actionText, filterType);
        }
        // The child binding runs last, after this binding's own views, on every pass whatever bits
        // were set.
        executeBindingsOn(bottomButtons);
    }
    // bit 0: bottom buttons, bit 1: promo state, bit 2: filter type, bit 3: view model, bit 4: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
