/*
 * Builds a HomeCollectionBinding from an inflated root view: mapBindings fills a 14-slot array,
 * with the root ConstraintLayout in slot 0 and each view listed in viewIds in its assigned slot,
 * and the private constructor casts those slots into the parent's fields. With no variables,
 * executeBindings only clears the dirty flag that invalidateAll sets, and hasPendingBindings
 * reports true until that clear happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class HomeCollectionBindingImpl extends HomeCollectionBinding {
  // ids of views without bindings, mapped to their slot in the bindings array
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.homeLayout, 1);
    viewIds.put(R.id.topLineHome, 2);
    viewIds.put(R.id.imageView, 3);
    viewIds.put(R.id.homeItemText, 4);
    viewIds.put(R.id.targetLayout, 5);
    viewIds.put(R.id.topLineTarget, 6);
    viewIds.put(R.id.target, 7);
    viewIds.put(R.id.homeTargetText, 8);
    viewIds.put(R.id.collectionLayout, 9);
    viewIds.put(R.id.topLineCollection, 10);
    viewIds.put(R.id.collection, 11);
    viewIds.put(R.id.collectionsCount, 12);
    viewIds.put(R.id.collectionText, 13);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which stays
   * pending until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  public HomeCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 14 must exceed the highest slot in viewIds (13); the null means the layout has no
    // included bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
  }
  private HomeCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by position, not by view id: for example R.id.imageView sits in slot 3 and
    // becomes homeIcon, and R.id.collection in slot 11 becomes collectionIcon.
    super(bindingComponent, root, (ImageView) bindings[11], (RelativeLayout) bindings[9], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[8], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (RelativeLayout) bindings[5], (ImageView) bindings[10], (ImageView) bindings[2], (ImageView) bindings[6]
    );
    this.parentCl.setTag(null);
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
