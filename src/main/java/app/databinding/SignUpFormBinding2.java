/*
 * Two-way binds the sign-up form to a SignUpFormViewModel. Four text inputs show the view model's
 * observable strings, and edits flow back into the same observables through four
 * InverseBindingListener inner classes. A loading flag sets the phone input's enabled state. The
 * constructor maps sixteen slots and forces a full rebind. Setters and onFieldChange OR bits into
 * mDirtyFlags, and executeBindings snapshots them, reads again only the observables whose masks
 * match, registers each one in its slot, writes the text, and attaches the watchers on the
 * full-rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 phoneInput, 0x2 storeNameInput, 0x4 storeTypeInput, 0x8 nameInput, 0x10 loading,
 * 0x20 view model, 0x40 full rebind. Each field's text updates when its own bit, 0x20 or 0x40 is
 * set; for phoneInput that mask is 0x61.
 */
public final class SignUpFormBinding2 extends SignUpFormBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Each watcher reads mViewModel at the moment it fires, so a later setViewModel redirects edits
   * without attaching the watchers again.
   */
  public final FullNameWatcher fullNameWatcher = new FullNameWatcher();
  public final PhoneWatcher phoneWatcher = new PhoneWatcher();
  public final StoreNameWatcher storeNameWatcher = new StoreNameWatcher();
  public final StoreTypeWatcher storeTypeWatcher = new StoreTypeWatcher();
  public long mDirtyFlags = -1L;

  static {
    // Id slots start at 5. Slots 0 to 4 are views found by binding tag, so the array needs sixteen
    // entries.
    sViewsWithIds.put(R.id.backButton, 5);
    sViewsWithIds.put(R.id.requestAccountText, 6);
    sViewsWithIds.put(R.id.phoneLayout, 7);
    sViewsWithIds.put(R.id.fullNameLayout, 8);
    sViewsWithIds.put(R.id.storeNameLayout, 9);
    sViewsWithIds.put(R.id.storeTypeLayout, 10);
    sViewsWithIds.put(R.id.shopTypeButton, 11);
    sViewsWithIds.put(R.id.storeAddressLayout, 12);
    sViewsWithIds.put(R.id.locationButton, 13);
    sViewsWithIds.put(R.id.submitButton, 14);
    sViewsWithIds.put(R.id.progressBar, 15);
  }

  public SignUpFormBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private SignUpFormBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the SignUpFormBinding constructor's order, not the slot order. A view of
    // the wrong type in any slot throws ClassCastException during inflation.
    super(bindingComponent, root, (ImageView) bindings[5], (TextInputEditText) bindings[4],
        (TextInputLayout) bindings[8], (ImageView) bindings[13], (TextInputLayout) bindings[7],
        (TextView) bindings[1], (ProgressBar) bindings[15], (TextView) bindings[6],
        (ImageView) bindings[11], (TextInputEditText) bindings[3], (ConstraintLayout) bindings[0],
        (TextInputLayout) bindings[12], (TextInputEditText) bindings[2], (TextInputLayout) bindings[9],
        (TextInputLayout) bindings[10], (Button) bindings[14]);
    // The four bound inputs come from slots 1 to 4 by tag; the other views by id.
    this.fullNameInput.setTag(null);
    this.phoneNumberText.setTag(null);
    this.storeNameInput.setTag(null);
    this.signUpRoot.setTag(null);
    this.shopTypeEditText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-rebind bit. It is part of every text mask (0x61, 0x62, 0x64, 0x68) and of
      // the 0x50 loading mask, and it alone triggers attaching the watchers.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Registration slots map to observables as set up in executeBindings: 0 phoneInput, 1
    // storeNameInput, 2 storeTypeInput, 3 nameInput. Unknown slots return false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          return onChangeFullName(fieldId);
        }
        return onChangeStoreType(fieldId);
      }
      return onChangeStoreName(fieldId);
    }
    // local field 0: viewModel.phoneInput
    if (fieldId == 0) {
      synchronized(this) {
        // fieldId 0 is the library's all-properties id; a change to the whole observable value
        // marks the phone text dirty.
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 5 is the view model and id 3 is the loading flag; any other id returns false. A loading
    // value that is not a Boolean throws ClassCastException.
    if (5 == variableId) {
      setViewModel((SignUpFormViewModel) variable);
    } else if (3 == variableId) {
      setLoading((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setLoading(@Nullable final Boolean Loading) {
    // Null is allowed, and executeBindings then treats it as disabled.
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable final SignUpFormViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in all four text masks, so a new view model makes every observable be read again.
      // It is not in the 0x50 loading mask.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  public final boolean onChangeFullName(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeStoreName(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeStoreType(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive mid-pass set bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final Boolean Loading = this.mLoading;
    final SignUpFormViewModel viewModel = this.mViewModel;
    // 0x50 = 0x10 (loading) | 0x40 (full rebind). For example, flags of 0x20 give 0x50 & 0x20 = 0,
    // so a view model change leaves the enabled state unchanged.
    final long loadingDirtyFlags = 0x50L & dirtyFlags;
    // the phone number field's enabled state follows the loading variable as is
    final boolean phoneNumberInputLoading =
        (loadingDirtyFlags != 0L && Loading != null) ? Loading.booleanValue() : false;
    String fullNameInputReadPassword = null;
    String phoneNumberInputReadName;
    String storeNameInputReadEmail;
    String storeTypeInputReadPhone;
    // 0x6f covers the four field bits, the view model bit and the full rebind, but not loading, so
    // a pass with only 0x10 skips every read.
    if ((dirtyFlags & 0x6fL) != 0L) {
      // Each observable is read only when its own mask matches. For example, flags of 0x2 match
      // 0x62 but not 0x61, so only the store name is read again.
      if ((dirtyFlags & 0x61L) != 0L) {
        // read viewModel.phoneInput
        final ObservableField<String> nameInput;
        if (viewModel != null) {
          nameInput = viewModel.getPhoneInput();
        } else {
          nameInput = null;
        }
        // Registering the current observable in slot 0, or null, replaces any observable left from
        // a previous view model.
        updateRegistration(0, nameInput);
        if (nameInput != null) {
          phoneNumberInputReadName = nameInput.get();
        } else {
          phoneNumberInputReadName = null;
        }
      } else {
        phoneNumberInputReadName = null;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        // read viewModel.storeNameInput
        final ObservableField<String> emailInput;
        if (viewModel != null) {
          emailInput = viewModel.getStoreNameInput();
        } else {
          emailInput = null;
        }
        updateRegistration(1, emailInput);
        if (emailInput != null) {
          storeNameInputReadEmail = emailInput.get();
        } else {
          storeNameInputReadEmail = null;
        }
      } else {
        storeNameInputReadEmail = null;
      }
      if ((dirtyFlags & 0x64L) != 0L) {
        // read viewModel.storeTypeInput
        final ObservableField<String> phoneInput;
        if (viewModel != null) {
          phoneInput = viewModel.getStoreTypeInput();
        } else {
          phoneInput = null;
        }
        updateRegistration(2, phoneInput);
        if (phoneInput != null) {
          storeTypeInputReadPhone = phoneInput.get();
        } else {
          storeTypeInputReadPhone = null;
        }
      } else {
        storeTypeInputReadPhone = null;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        // read viewModel.nameInput
        final ObservableField<String> passwordInput;
        if (viewModel != null) {
          passwordInput = viewModel.getNameInput();
        } else {
          passwordInput = null;
        }
        updateRegistration(3, passwordInput);
        if (passwordInput != null) {
          fullNameInputReadPassword = passwordInput.get();
        }
      }
    } else {
      // With no text bit set these stay null, but none of the setText blocks below run on such a
      // pass.
      fullNameInputReadPassword = null;
      phoneNumberInputReadName = null;
      storeNameInputReadEmail = null;
      storeTypeInputReadPhone = null;
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      TextViewBindingAdapter.setText(this.fullNameInput, fullNameInputReadPassword);
    }
    if ((dirtyFlags & 0x40L) != 0L) {
      // two-way listeners are attached once, on the first full rebind
      TextViewBindingAdapter.setTextWatcher(this.fullNameInput, null, null, null, this.fullNameWatcher);
      // The before, on and after listeners are null; only the inverse listener is passed, and the
      // adapter calls its onChange whenever the text changes.
      TextViewBindingAdapter.setTextWatcher(this.phoneNumberText, null, null, null, this.phoneWatcher);
      TextViewBindingAdapter.setTextWatcher(this.storeNameInput, null, null, null, this.storeNameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.shopTypeEditText, null, null, null, this.storeTypeWatcher);
    }
    if (loadingDirtyFlags != 0L) {
      this.phoneNumberText.setEnabled(phoneNumberInputLoading);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      // The adapter's setText leaves the view untouched when the content is unchanged, so text
      // that came from the user's own edit is not written back and does not start the watcher
      // again.
      TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumberInputReadName);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      TextViewBindingAdapter.setText(this.storeNameInput, storeNameInputReadEmail);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      TextViewBindingAdapter.setText(this.shopTypeEditText, storeTypeInputReadPhone);
    }
  }

  /**
   * Runs on each edit of fullNameInput. If there is no view model or its observable is null, the
   * edit is not stored anywhere.
   */
  public class FullNameWatcher implements InverseBindingListener {
    @Override
    public final void onChange() {
        // Inverse of fullNameInput's text
        final String fullNameInputText = TextViewBindingAdapter.getTextString(fullNameInput);
        final SignUpFormViewModel viewModel = SignUpFormBinding2.this.mViewModel;
        if (viewModel != null) {
            // fullNameInput is filled from nameInput, so edits return to that same observable.
            final ObservableField<String> viewModelPasswordInput = viewModel.getNameInput();
            if (viewModelPasswordInput != null) {
                viewModelPasswordInput.set(fullNameInputText);
            }
        }
    }
  }
  /**
   * Copies the phone field's text into phoneInput. That change reaches onFieldChange through slot
   * 0 and causes a rebind, in which the adapter finds the text already equal.
   */
  public class PhoneWatcher implements InverseBindingListener {
    @Override
    public final void onChange() {
        // Inverse of phoneNumberInput's text
        final String phoneNumberInputText = TextViewBindingAdapter.getTextString(phoneNumberText);
        final SignUpFormViewModel viewModel = SignUpFormBinding2.this.mViewModel;
        if (viewModel != null) {
            // phoneNumberText is filled from phoneInput, so edits return to that same observable.
            final ObservableField<String> viewModelNameInput = viewModel.getPhoneInput();
            if (viewModelNameInput != null) {
                viewModelNameInput.set(phoneNumberInputText);
            }
        }
    }
  }
  /**
   * Writes storeNameInput's text to the view model's storeNameInput observable, reading mViewModel
   * at the time of the edit.
   */
  public class StoreNameWatcher implements InverseBindingListener {
    @Override
    public final void onChange() {
        // Inverse of storeNameInput's text
        final String storeNameInputText = TextViewBindingAdapter.getTextString(storeNameInput);
        final SignUpFormViewModel viewModel = SignUpFormBinding2.this.mViewModel;
        if (viewModel != null) {
            final ObservableField<String> viewModelEmailInput = viewModel.getStoreNameInput();
            if (viewModelEmailInput != null) {
                viewModelEmailInput.set(storeNameInputText);
            }
        }
    }
  }
  /**
   * Works like the other watchers, for the shop type field and storeTypeInput. Edits made while no
   * view model is set are dropped.
   */
  public class StoreTypeWatcher implements InverseBindingListener {
    @Override
    public final void onChange() {
        // Inverse of storeTypeInput's text
        final String storeTypeInputText = TextViewBindingAdapter.getTextString(shopTypeEditText);
        final SignUpFormViewModel viewModel = SignUpFormBinding2.this.mViewModel;
        if (viewModel != null) {
            final ObservableField<String> viewModelPhoneInput = viewModel.getStoreTypeInput();
            if (viewModelPhoneInput != null) {
                viewModelPhoneInput.set(storeTypeInputText);
            }
        }
    }
  }
}
