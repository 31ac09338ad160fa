/*
 * Builds the basket binding from a seventeen-slot array filled by id lookups and passes eight of
 * the slots to AbstractOrderDetailsBinding, in the order its constructor expects. The other slots
 * are cast to their view types in the constructor but kept only as locals. No data is bound, so
 * the dirty flag only tracks the pending first bind: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class StickyBasketBinding extends AbstractOrderDetailsBinding {

  // Views
  public static final SparseIntArray basketViewIds;
  static {
    // Slot 0 is kept for the root, so the sixteen ids take slots 1 to 16 and the array passed to
    // mapBindings needs 17 entries.
    basketViewIds = new SparseIntArray();
    basketViewIds.put(R.id.sticky, 1);
    basketViewIds.put(R.id.basketRoot, 2);
    basketViewIds.put(androidx.drawerlayout.R.id.title, 3);
    basketViewIds.put(R.id.subTitle, 4);
    basketViewIds.put(R.id.view, 5);
    basketViewIds.put(R.id.bill_title, 6);
    basketViewIds.put(R.id.quantity, 7);
    basketViewIds.put(R.id.basketRecyclerView, 8);
    basketViewIds.put(R.id.total_title, 9);
    basketViewIds.put(R.id.basketTotalPrice, 10);
    basketViewIds.put(R.id.consServiceFee, 11);
    basketViewIds.put(R.id.txtPlatformFee, 12);
    basketViewIds.put(R.id.txtPlatformFeeValue, 13);
    basketViewIds.put(R.id.txtTotal, 14);
    basketViewIds.put(R.id.txtTotalValue, 15);
    basketViewIds.put(R.id.new_order, 16);
  }

  /**
   * Declared after the static table but starts at -1 like the other bindings, and the constructor
   * sets it to 1 through invalidateAll.
   */
  public long dirtyFlags = -1;

  public StickyBasketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, basketViewIds));
  }
  private StickyBasketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives, in this order: basketRecyclerView (8), basketTotalPrice (10),
    // consServiceFee (11), new_order (16), subTitle (4), total_title (9), txtPlatformFeeValue (13)
    // and txtTotalValue (15). Any change to basketViewIds must keep these indexes in step.
    super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.TextView) bindings[16],
            (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[15]);
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    final androidx.constraintlayout.widget.ConstraintLayout basketRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    final android.widget.TextView billTitle = (android.widget.TextView) bindings[6];
    final android.widget.TextView quantity = (android.widget.TextView) bindings[7];
    final com.tech.bazaar.agent.ui.widget.StickyScrollView sticky = (com.tech.bazaar.agent.ui.widget.StickyScrollView) bindings[1];
    final android.widget.TextView title = (android.widget.TextView) bindings[3];
    final android.widget.TextView txtPlatformFee = (android.widget.TextView) bindings[12];
    final android.widget.TextView txtTotal = (android.widget.TextView) bindings[14];
    final androidx.constraintlayout.widget.ConstraintLayout view = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];

    // Clears the root's binding tag and stores this binding on the root so
    // DataBindingUtil.getBinding returns it.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int bindingLayoutResId){
    return false;
  }
}
