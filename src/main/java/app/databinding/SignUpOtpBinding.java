/*
 * Binds the sign-up OTP layout and its SignUpFormViewModel. mapBindings fills an eight-slot array,
 * with slot 0 for the root ConstraintLayout and slots 1 to 7 for the ids in sViewsWithIds, and the
 * private constructor passes seven of them to OtpSignupBinding. The view model arrives either
 * through setViewModel or through setVariable with id 5. Dirty flags start on bit 1, and
 * executeBindings clears them without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel;
import com.tech.bazaar.agent.ui.widget.OtpView;

public final class SignUpOtpBinding extends OtpSignupBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.textViewOTPTimer, 4);
        sViewsWithIds.put(R.id.otpView, 5);
        sViewsWithIds.put(R.id.textViewResendOTP, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public long mDirtyFlags = -1L;

    public SignUpOtpBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 covers the root slot plus seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SignUpOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (OtpView) bindings[5]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses bit 1 rather than bit 0; hasPendingBindings counts any nonzero value, so this
            // still reports a pending pass.
            mDirtyFlags = 0x2L;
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is taken and cast to SignUpFormViewModel; any other id returns false
        // so the library knows it was not applied. A value of another type at id 5 throws
        // ClassCastException.
        if (5 != variableId) {
            return false;
        }
        setViewModel((SignUpFormViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SignUpFormViewModel viewModel) {
        // Stores the model in the inherited mViewModel field only; it neither sets a dirty bit nor
        // requests a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so changes never trigger a rebind.
        return false;
    }

}
