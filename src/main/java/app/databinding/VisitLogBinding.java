/*
 * Finds the visit-log screen's views in a seventeen-slot array, filled by mapBindings from the id
 * table below, and passes ten of them to VisitLogBaseBinding. The screen binds no variables or
 * observable fields. Its only state is the dirty flag, which invalidateAll raises and
 * executeBindings clears when the requested rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class VisitLogBinding extends VisitLogBaseBinding {
  // Attributes
  public long dirtyFlags = -1;

  // Views
  public static final SparseIntArray viewIds;
  static {
    // Slot 0 belongs to the NestedScrollView root, so ids take slots 1 to 16, and each number here
    // is the index the constructor reads back.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.visitLogRoot, 1);
    viewIds.put(R.id.toolbar, 2);
    viewIds.put(R.id.back, 3);
    viewIds.put(R.id.create_order, 4);
    viewIds.put(androidx.drawerlayout.R.id.title, 5);
    viewIds.put(R.id.subTitle, 6);
    viewIds.put(R.id.reason_title, 7);
    viewIds.put(R.id.radioGroup, 8);
    viewIds.put(R.id.radio_button_1, 9);
    viewIds.put(R.id.radio_button_2, 10);
    viewIds.put(R.id.radio_button_3, 11);
    viewIds.put(R.id.radio_button_4, 12);
    viewIds.put(R.id.radio_button_5, 13);
    viewIds.put(R.id.radio_button_6, 14);
    viewIds.put(R.id.next_btn, 15);
    viewIds.put(R.id.progressBar, 16);
  }

  public VisitLogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 17 is the largest slot plus one, so a new id needs this count raised with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VisitLogBinding.viewIds));
  }
  private VisitLogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The subTitle view in slot 6 becomes the superclass field subTitleText.
    // Radio buttons go in 1-to-6 order, matching slots 9 to 14.
    super(bindingComponent, root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[15], (android.widget.RadioButton) bindings[9], (android.widget.RadioButton) bindings[10],
            (android.widget.RadioButton) bindings[11], (android.widget.RadioButton) bindings[12], (android.widget.RadioButton) bindings[13], (android.widget.RadioButton) bindings[14], (com.tech.bazaar.agent.ui.common.EnhancedRadioGroup) bindings[8], (TextView) bindings[6]);
    final android.widget.TextView createOrder = (android.widget.TextView) bindings[4];
    final android.widget.ProgressBar progressBar = (android.widget.ProgressBar) bindings[16];
    final android.widget.TextView reasonTitle = (android.widget.TextView) bindings[7];
    final android.widget.TextView title = (android.widget.TextView) bindings[5];
    final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
    final androidx.constraintlayout.widget.ConstraintLayout visitLogRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];

    final androidx.core.widget.NestedScrollView rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's binding tag, then stores this binding under R.id.dataBinding so
    // DataBindingUtil.getBinding(root) returns it.
    rootScroll.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing anything, since the layout declares no
    // variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a field change never schedules a rebind here.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Gives the same result as the other bindings' check, written the other way round: false
      // only when every flag bit is clear. For example, it returns false right after
      // executeBindings sets 0 and true after invalidateAll sets 1.
      if (dirtyFlags == 0) {
        return false;
      }
    }

    return true;
  }
}
