/*
 * Two-way binds the login screen's password field to the password ObservableField of
 * LoginViewModel. Changes are recorded as bits in mDirtyFlags: setViewModel sets 0x2, a change to
 * the observed password field sets 0x1 through onFieldChange, and invalidateAll sets 0x4. Each
 * request for a rebind later runs executeBindings, which takes and clears those bits. It then
 * pushes the field's value into the EditText, and on a full rebind it also installs the watcher.
 * Text the user types flows back through inputListenerpasswordInput into the same field, so the
 * view and the view model stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;

public final class LoginBinding2 extends AbstractLoginBinding  {

    /**
     * Maps view ids to slots of the bindings array. Slots 0 and 1, the root and the password
     * field, are found by their binding tags instead, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginRoot, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.displayMessage, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.loginBtn, 10);
        sViewsWithIds.put(R.id.loginProgressBar, 11);
    }

    // listeners
    // Writes text typed into the password field back into the view model.
    public final InverseBindingListener inputListenerpasswordInput = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read on every text change; the listener is only installed by a full rebind in
            // executeBindings.
            String textString = TextViewBindingAdapter.getTextString(passwordInput);

            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            // With no view model, or one whose password field is null, the typed text is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(textString);
                }
            }
        }
    };

    // 0x1: password changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots, 0 to 11, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatButton) bindings[10]
            , (ProgressBar) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (TextInputEditText) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Starting with the full-rebind bit makes the first executeBindings set the text and
        // install the watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here: 0x4 passes every later test, so the other bits add
            // nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.password.get()
        String viewModelPasswordValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }

            // Listens on the current password field in local slot 0, replacing any earlier one;
            // this is what makes onFieldChange see case 0.
            updateRegistration(0, viewModelPassword);

            if (viewModelPassword != null) {
                viewModelPasswordValue = viewModelPassword.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the value
            // echoed back by the inverse listener does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, (inputListenerpasswordInput));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                boolean changed = false;
                // fieldId 0 means every property of the observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 5 is the id this binding uses for its view model, the same id that setViewModel
        // notifies; any other variable is refused with false.
        if (5 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of the new view model first, then requestRebind schedules executeBindings
        // to run with bit 0x2 set.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
