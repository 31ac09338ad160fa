/*
 * Builds the OTP login binding from an inflated root: mapBindings fills 13 slots, the root
 * ConstraintLayout in slot 0 and the views in viewIds in theirs, and the private constructor casts
 * them into the parent's fields. Slot 1 holds the loader layout's root view, which is wrapped in a
 * CategoryIncludeBinding. setVariable routes id 5 to setViewModel, and the dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.include.CategoryIncludeBinding;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;
import com.tech.bazaar.agent.ui.widget.OtpView;

public final class OtpLoginBindingImpl extends OtpLoginBinding {
  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.processLoader, 1);
    viewIds.put(R.id.otpRoot, 2);
    viewIds.put(R.id.guidelineStart, 3);
    viewIds.put(R.id.guidelineEnd, 4);
    viewIds.put(R.id.guidelineTop, 5);
    viewIds.put(R.id.imageViewBack, 6);
    viewIds.put(R.id.tvTitle, 7);
    viewIds.put(R.id.displayMessage, 8);
    viewIds.put(R.id.textViewOTPTimer, 9);
    viewIds.put(R.id.otpView, 10);
    viewIds.put(R.id.resendOTP, 11);
    viewIds.put(R.id.progressBar, 12);
  }

  /**
   * -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public OtpLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Passing null for included layouts means the loader arrives as a plain view in slot 1,
    // wrapped by hand in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
  }
  private OtpLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (otpRoot) is a view found by id, distinct from the root in slot 0; the loader binding
    // is null when slot 1 found no view.
    super(bindingComponent, root, (TextView) bindings[8], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[2], (OtpView) bindings[10]
      , bindings[1] != null ? CategoryIncludeBinding.bind((View) bindings[1]) : null, (TextView) bindings[11], (TextView) bindings[9]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any id but 5 returns false, telling the caller this binding lacks that variable.
    if (5 != variableId) {
      return false;
    }
    setViewModel((LoginViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(LoginViewModel ViewModel) {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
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
          dirtyFlags = 0x2L;
      }
    requestRebind();
  }

}
