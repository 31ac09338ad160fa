/*
 * Binds three ObservableFields of a SignupCnicViewModel to views: cnicValid enables the next
 * button, cnicConfirmation sets the front CNIC view's image and cnicNumber the back one's.
 * Observer slots 0, 1 and 2 hold those fields, and a change in each sets dirty bit 0x1, 0x2 or
 * 0x4; a new view model sets 0x10 and a full invalidation 0x20. executeBindings snapshots and
 * clears the bits, re-reads only the fields whose own bit or one of the 0x30 bits is set, then
 * updates the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.common.widget.AgentCnicView;
import com.tech.bazaar.agent.common.widget.maskedinput.MaskedEditText;
import com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel;

public final class SignupCnicBindingImpl extends SignupCnicBinding {
  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(R.id.back, 5);
    viewIds.put(R.id.heading, 6);
    viewIds.put(R.id.cnicNumber, 7);
    viewIds.put(R.id.cnicEditText, 8);
    viewIds.put(R.id.textViewCnicHeading, 9);
    viewIds.put(R.id.tvFront, 10);
    viewIds.put(R.id.tvBack, 11);
    viewIds.put(R.id.progressBar, 12);
  }

  /**
   * -1 until the constructor's invalidateAll sets it to 0x20.
   */
  public long dirtyFlags = -1L;

  public SignupCnicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 slots: the root in 0, the back and front CNIC views and the next button in 1 to 3, and
    // the ids from viewIds in 4 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
  }
  private SignupCnicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 (cnicEditText) becomes cnicNumberInput, slot 7 (cnicNumber) becomes cnicLayout, and
    // slot 5 (back) becomes backButton.
    super(bindingComponent, root, (ImageView) bindings[5], (Button) bindings[3], (AgentCnicView) bindings[2], (MaskedEditText) bindings[8], (AgentCnicView) bindings[1], (TextInputLayout) bindings[7], (ProgressBar) bindings[12], (Toolbar) bindings[4]
    );
    this.nextButton.setTag(null);
    this.frontCnicView.setTag(null);
    this.backCnicView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Handles slot 2, the cnicConfirmation field: only fieldId 0, a value change, marks 0x4, and the
   * true return makes the base class request a rebind.
   */
  public final boolean onFieldChangeViewModelCnicConfirmation(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same as above for slot 1, the cnicNumber field, with bit 0x2.
   */
  public final boolean onFieldChangeViewModelCnicNumber(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 5 is accepted; other ids return false.
    if (5 != variableId) {
      return false;
    }
    setViewModel((SignupCnicViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(SignupCnicViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 appears in all three field masks (0x31, 0x32, 0x34), so a new view model re-reads and
      // re-registers every field.
      this.dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(5);
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot given to updateRegistration: 0 cnicValid, 1 cnicNumber, 2
    // cnicConfirmation; any other id returns false.
    switch (localFieldId) {
      case 0 :
        boolean changed = false;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      case 1 :
        return onFieldChangeViewModelCnicNumber(fieldId);
      case 2 :
        return onFieldChangeViewModelCnicConfirmation(fieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
      synchronized(this) {
          // Snapshot and clear under the lock, so flags set by another thread during the update
          // wait for the next pass.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        String viewModelCnicConfirmationJavaLangString = null;
        boolean viewModelCnicValidJavaLangBooleanUnboxed = false;
        String viewModelCnicNumberJavaLangString = null;
        SignupCnicViewModel viewModel = mViewModel;
        // viewModel.cnicValid
        ObservableField<Boolean> viewModelCnicValid = null;
        // viewModel.cnicConfirmation
        ObservableField<String> viewModelCnicConfirmation = null;
        // viewModel.cnicNumber
        ObservableField<String> viewModelCnicNumber = null;
        // viewModel.cnicValid.b
        Boolean viewModelCnicValidGet = null;

        // 0x37 is the union of the three field masks below; for example flags of 0x2 alone satisfy
        // only 0x32, so only cnicNumber is read.
        if ((dirtyFlags & 0x37L) != 0) {
          if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
              viewModelCnicValid = viewModel.getCnicValid();
            }
            this.updateRegistration(0, viewModelCnicValid);
            if (viewModelCnicValid != null) {
              viewModelCnicValidGet = viewModelCnicValid.get();
            }
            if (viewModelCnicValidGet != null) {
              // Stays false when the view model, the field or its value is null, so in those cases
              // the next button is disabled.
              viewModelCnicValidJavaLangBooleanUnboxed = viewModelCnicValidGet;
            }
          }
          if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
              viewModelCnicNumber = viewModel.getCnicNumber();
            }
            // Registering null releases slot 1's previous field, for example after the view model
            // is replaced with null.
            this.updateRegistration(1, viewModelCnicNumber);
            if (viewModelCnicNumber != null) {
              viewModelCnicNumberJavaLangString = viewModelCnicNumber.get();
            }
          }
          if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
              viewModelCnicConfirmation = viewModel.getCnicConfirmation();
            }
            this.updateRegistration(2, viewModelCnicConfirmation);
            if (viewModelCnicConfirmation != null) {
              viewModelCnicConfirmationJavaLangString = viewModelCnicConfirmation.get();
            }
          }
        }

        if ((dirtyFlags & 0x31L) != 0) {
              this.nextButton.setEnabled(viewModelCnicValidJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {
              AgentCnicView frontView = this.frontCnicView;
              // an image is only applied when the view model supplies one
              if (viewModelCnicConfirmationJavaLangString != null) {
                frontView.setImageRes(viewModelCnicConfirmationJavaLangString);
              }
        }
        // Bit 0x2, 0x10 or 0x20 updates the back view from cnicNumber; a null value leaves its
        // current image unchanged.
        if ((dirtyFlags & 0x32L) != 0) {
              AgentCnicView backView = this.backCnicView;
              if (viewModelCnicNumberJavaLangString != null) {
                backView.setImageRes(viewModelCnicNumberJavaLangString);
              }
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
          // 0x20 is in every mask, so the first pass after construction reads all three fields.
          dirtyFlags = 0x20L;
      }
    requestRebind();
  }

}
