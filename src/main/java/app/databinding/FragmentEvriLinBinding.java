/*
 * Concrete binding for the visit log layout. The public constructor maps the tagged root and the
 * view ids into a 14-slot array. The private constructor casts each slot to its field type and
 * hands the views to EvriLinBinding. No binding variables exist, so the dirty flags only record
 * whether a pass is pending: invalidateAll sets 0x1 and schedules a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.common.EnhancedRadioGroup;

public final class FragmentEvriLinBinding extends EvriLinBinding {

  /**
   * Slot numbers must match the casts in the private constructor. For example, R.id.nextBtn goes
   * to slot 11 and is cast to TextView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 1);
    sViewsWithIds.put(R.id.customerInfo, 2);
    sViewsWithIds.put(R.id.reasonGroup, 3);
    sViewsWithIds.put(R.id.reasonOption1, 4);
    sViewsWithIds.put(R.id.reasonOption2, 5);
    sViewsWithIds.put(R.id.reasonOption3, 6);
    sViewsWithIds.put(R.id.reasonOption4, 7);
    sViewsWithIds.put(R.id.reasonOption5, 8);
    sViewsWithIds.put(R.id.reasonOption6, 9);
    sViewsWithIds.put(R.id.orderNumber, 10);
    sViewsWithIds.put(R.id.nextBtn, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
    sViewsWithIds.put(R.id.loader, 13);
  }

  /**
   * Starts at -1, with all bits set, so pending bindings are reported even before invalidateAll
   * runs. Every access is synchronized on this.
   */
  public long mDirtyFlags = -1L;

  public FragmentEvriLinBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root (visitLogRoot); 1 to 13 come from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentEvriLinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included loader in slot 13 is wrapped with DotLoaderBinding.bind, which throws if its
    // dotProgress child is missing.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[0],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (EnhancedRadioGroup) bindings[3],
        (RadioButton) bindings[4],
        (RadioButton) bindings[5],
        (RadioButton) bindings[6],
        (RadioButton) bindings[7],
        (RadioButton) bindings[8],
        (RadioButton) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (ProgressBar) bindings[12],
        DotLoaderBinding.bind((View) bindings[13]));
    // mapBindings has already read this view's tag, so clearing it frees the tag for other code.
    this.visitLogRoot.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding on
    // that view returns it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
