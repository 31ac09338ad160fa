/*
 * Binds the product list screen from three kinds of children: a data-bound search bar included
 * from view_product_search, view-binding wrappers built with static bind calls, and plain views.
 * prepareBindings maps the nine slots and binds the empty-state view before the constructor runs.
 * The constructor then attaches the search bar as a contained binding. dirtyFlags keeps bit value
 * 2 for a full invalidation and bit value 1 for a change reported by the search bar, and every
 * rebind step is forwarded to the search bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.widget.CounterFab;

import home.HomeIncludeBinding;
import categoryinclude.CategoryIncludeBinding;
import actionbutton.ActionButtonBinding;

public final class ProductListBinding extends ProductListBindingBase {
    /**
     * INCLUDES says the root at slot 0 contains one include, view_product_search, whose binding
     * goes to slot 5. Slot 1 is filled from a layout tag rather than from sViewsWithIds.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (INCLUDES = new IncludedLayouts(9)).setIncludes(0, new String[] { "view_product_search" }, new int[] { 5 }, new int[] { R.layout.view_product_search });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabShimmer, 2);
        sViewsWithIds.put(R.id.productIncludeLayout, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.composeView, 6);
        sViewsWithIds.put(R.id.subProductByProgressBar, 7);
        sViewsWithIds.put(R.id.floatingButtonCart, 8);
    }

    public ProductListBinding(final DataBindingComponent component, final View root) {
        this(component, root, prepareBindings(component, root));
    }

    private ProductListBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots 2 and 3 are raw views that are wrapped into view-binding objects here, each null
        // when its view is absent. Slot 5 already holds a binding, created by mapBindings because
        // of INCLUDES.
        super(component, root, (ComposeView) bindings[6], (FrameLayout) bindings[1], (CounterFab) bindings[8], (bindings[3] != null) ? CategoryIncludeBinding.bind((View) bindings[3]) : null, (SearchBarBinding) bindings[5], (ProgressBar) bindings[7], (ConstraintLayout) bindings[0], (bindings[2] != null) ? HomeIncludeBinding.bind((View) bindings[2]) : null);
        this.dirtyFlags = -1;
        this.frameLayout.setTag(null);
        // Attaches the search bar as a child of this binding when slot 5 was filled.
        if (this.searchLayout != null) {
            setContainedBinding(this.searchLayout);
        }
        this.subProductRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * A static helper is used because it can run inside the this(...) argument list, before any
     * instance code exists.
     */
    private static Object[] prepareBindings(final DataBindingComponent component, final View root) {
        final Object[] bindings = mapBindings(component, root, 9, ProductListBinding.INCLUDES, ProductListBinding.sViewsWithIds);
        // Slot 4 is emptyLayout; it is bound only when the view is present.
        final Object o = bindings[4];
        if (o != null) {
            // The returned ActionButtonBinding is not kept, so no field exposes it.
            ActionButtonBinding.bind((View) o);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the search bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.searchLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending here too.
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is the full invalidation; a later search bar notification ORs in 1,
            // giving 3.
            this.dirtyFlags = 2;
        }
        this.searchLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the included search binding.
                final SearchBarBinding binding = (SearchBarBinding) object;
                // Only fieldId 0, the all-properties id, sets bit 1; other ids return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
