/*
 * Builds the binding for the progress-row layout. It walks the inflated tree once, sorts views
 * into a twenty-slot array by id, and passes the needed slots to the base class. The layout
 * declares no variables and no observable fields, so dirtyFlags only records that a first bind is
 * pending. invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tech.bazaar.agent.R;

public final class CategoryProgressBinding extends CategoryProgressBaseBinding {
  /**
   * Starts at -1, with every bit set, but the constructor overwrites it with 1 at once through
   * invalidateAll.
   */
  public long dirtyFlags = -1;

  // Views
  public static final SparseIntArray viewIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so ids start at 1, and the array size of 20 is one more than the largest slot, 19.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.conUpper, 1);
    viewIds.put(R.id.flImage, 2);
    viewIds.put(R.id.flImgCategory, 3);
    viewIds.put(R.id.shimmerViewContainer, 4);
    viewIds.put(R.id.imgCategory, 5);
    viewIds.put(R.id.img, 6);
    viewIds.put(R.id.txtTitle, 7);
    viewIds.put(R.id.txtAchieved, 8);
    viewIds.put(R.id.txtPercentage, 9);
    viewIds.put(R.id.arrowImage, 10);
    viewIds.put(R.id.conProgress, 11);
    viewIds.put(R.id.txtProgress, 12);
    viewIds.put(R.id.seekBarGreen, 13);
    viewIds.put(R.id.seekBarOrange, 14);
    viewIds.put(R.id.imgSeekbarCircleLeft, 15);
    viewIds.put(R.id.imgSeekbarCircleRight, 16);
    viewIds.put(R.id.txtStartProgress, 17);
    viewIds.put(R.id.txtEndProgress, 18);
    viewIds.put(R.id.groupProgress, 19);
  }

  public CategoryProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects views by id or binding tag. A slot whose view is not in the layout
    // stays null, and the casts in the private constructor then pass that null into the final
    // field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, CategoryProgressBinding.viewIds));
  }
  private CategoryProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatCheckBox) bindings[10], (android.widget.FrameLayout) bindings[3], (androidx.constraintlayout.widget.Group) bindings[19], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[15],
            (android.widget.ImageView) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.SeekBar) bindings[13], (android.widget.SeekBar) bindings[14], (ShimmerFrameLayout) bindings[4], (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[7]);
    final androidx.constraintlayout.widget.ConstraintLayout conProgress = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
    final androidx.constraintlayout.widget.ConstraintLayout conUpper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    final android.widget.FrameLayout flImage = (android.widget.FrameLayout) bindings[2];

    // Clears the binding tag on the root so the view is not matched again. Then it tags the root
    // with this binding so DataBindingUtil.getBinding can find it later.
    upperLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Marks the binding dirty and requests a rebind, so executeBindings runs later rather than
    // inside the constructor.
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
