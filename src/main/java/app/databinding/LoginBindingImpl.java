/*
 * Two-way binds the phone number input to the username ObservableField of a LoginViewModel.
 * executeBindings copies the field's value into the input and, on a full invalidation, installs
 * phoneWatcher, which copies each edit back into the same field. Dirty bits record what changed:
 * 0x1 the username field, 0x2 a new view model, 0x4 a full invalidation; setViewModel and
 * onFieldChange set bits and executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;

public final class LoginBindingImpl extends LoginBinding {
  // writes the edited phone number back into the view model
  public final InverseBindingListener phoneWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        String phoneNumberInputText = TextViewBindingAdapter.getTextString(phoneNumberInput);
        LoginViewModel viewModel = mViewModel;
        boolean viewModelUsernameJavaLangObjectNull = false;
        if ((viewModel) != null) {
          viewModelUsernameJavaLangObjectNull = true;
        }
        boolean viewModelUsernameJavaLangObjectNull1 = false;
        // viewModel.username
        ObservableField<String> viewModelUsername = null;
          if (viewModelUsernameJavaLangObjectNull) {
            viewModelUsername = viewModel.getUsername();
          }
        if (viewModelUsernameJavaLangObjectNull) {
          viewModelUsernameJavaLangObjectNull1 = (viewModelUsername) != null;
        }
        if (viewModelUsernameJavaLangObjectNull && viewModelUsernameJavaLangObjectNull1) {
              viewModelUsername.set(phoneNumberInputText);
        }
      }
    };

  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tvTitle, 2);
    viewIds.put(R.id.displayMessage, 3);
    viewIds.put(R.id.phoneNumber, 4);
    viewIds.put(R.id.login_btn, 5);
    viewIds.put(R.id.loginProgressBar, 6);
    viewIds.put(R.id.guidelineStart, 7);
    viewIds.put(R.id.guidelineEnd, 8);
    viewIds.put(R.id.guidelineTop, 9);
  }

  /**
   * -1 marks everything dirty until the constructor's invalidateAll resets it to 0x4.
   */
  public long dirtyFlags = -1L;

  public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
  }
  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[5], (ProgressBar) bindings[6], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[1]
    );
    this.loginRoot.setTag(null);
    this.phoneNumberInput.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 5 is accepted; any other id returns false so the caller knows this binding
    // has no such variable.
    if (5 != variableId) {
      return false;
    }
    setViewModel((LoginViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(5);
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the only registered observable, the username field registered in executeBindings;
    // only fieldId 0, which ObservableField uses for value changes, marks bit 0x1.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the flags under the lock, so a change flagged while the views update is
    // kept for the next pass rather than lost.
    long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        String viewModelUsernameJavaLangString = null;
        LoginViewModel viewModel = mViewModel;
        // viewModel.username
        ObservableField<String> viewModelUsername = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.username.b
        String viewModelUsernameGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
          viewModelJavaLangObjectNull = (viewModel) != null;
          if (viewModelJavaLangObjectNull) {
            viewModelUsername = viewModel.getUsername();
          }
          // Moves observer slot 0 onto the current username field, releasing the previous one when
          // the view model changed; a null field unregisters the slot.
          this.updateRegistration(0, viewModelUsername);

          if (viewModelUsername != null) {
                  viewModelUsernameGet = viewModelUsername.get();
          }
          viewModelUsernameJavaLangString = viewModelUsernameGet;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelUsernameJavaLangString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidation (bit 0x4); setViewModel alone sets 0x2 and
            // leaves the existing watcher in place.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, phoneWatcher);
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
          // Sets only 0x4, which also satisfies the 0x7 mask, so a full pass both reads the
          // username and installs the watcher.
          dirtyFlags = 0x4L;
      }
    requestRebind();
  }

}
