/*
 * Binds the agent list row to its views: the public constructor maps the tagged root into a
 * five-slot array through sViewsWithIds, then passes the name text view and a ConstraintLayout up
 * to TitleBinding. It has no variables and no observed fields, so a rebind only clears the single
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class AgentItemBinding extends TitleBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Each value is a slot in the mapBindings array. Slot 0 is the root, so the ids start at 1 and
    // the array needs five entries.
    sViewsWithIds.put(R.id.conRoot, 1);
    sViewsWithIds.put(R.id.imageAgent, 2);
    sViewsWithIds.put(R.id.txtAgentName, 3);
    sViewsWithIds.put(R.id.imageNextArrow, 4);
  }

  public AgentItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the super constructor.
  private AgentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // By the id table, slot 3 is txtAgentName and slot 1 is conRoot.
    super(root, (TextView) bindings[3], (ConstraintLayout) bindings[1], bindingComponent);
    final ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain layout marker tag that mapBindings matched on; the binding itself is kept
    // under the keyed R.id.dataBinding tag set next.
    boundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything, since this row declares no variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
