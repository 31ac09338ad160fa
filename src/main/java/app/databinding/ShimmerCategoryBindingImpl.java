/*
 * Maps an inflated vh_category root into a five-slot array, the root ConstraintLayout in slot 0
 * and the views in viewIds in slots 1 to 4, and casts them into the parent's fields. R.id.title
 * fills the titleText field through slot 3. With no variables, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tech.bazaar.agent.R;

public final class ShimmerCategoryBindingImpl extends ShimmerCategoryBinding {
  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.shimmerViewContainer, 1);
    viewIds.put(R.id.categoryImage, 2);
    viewIds.put(R.id.title, 3);
    viewIds.put(R.id.viewSeparator, 4);
  }

  /**
   * -1 until the constructor's invalidateAll replaces it with 0x1, which hasPendingBindings
   * reports until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public ShimmerCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }
  private ShimmerCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[1], (TextView) bindings[3], (View) bindings[4]
    );
    // Clears the root's binding tag, then tags the root with this binding so
    // DataBindingUtil.getBinding can retrieve it from the view.
    this.clRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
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
          dirtyFlags = 0x1L;
      }
    requestRebind();
  }

}
