/*
 * Binds a screen built from two included layouts and many plain views. mapBindings fills nineteen
 * slots, the includes in 2 and 3 and the id-bearing views in 4 to 18, and the constructor hands
 * ten of them to AbstractHomeBinding. The included bindings, processOrder and footerBinding, are
 * linked as children, and invalidation, pending-work checks and each binding pass forward to both.
 * Change callbacks set dirty bits by local field, but executeBindings clears them without reading
 * them and only runs the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.bazaar.agent.R;

public final class OrderListBinding extends AbstractHomeBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // Slot 3 holds the process_to_order_layout include, which the constructor casts to
        // BasketTotalBindingBase and keeps as processOrder.
        String[] layouts = new String[]{"process_to_order_layout"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{R.layout.process_to_order_layout};
        // The first argument is the slot of the view that holds this include: bindings[0], the
        // RelativeLayout root.
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
        // Slot 2 holds the search_view_layout include, which the constructor casts to
        // ViewBaseBinding and keeps as footerBinding.
        layouts = new String[]{"search_view_layout"};
        indexes = new int[]{2};
        layoutIds = new int[]{R.layout.search_view_layout};
        // Here the holder is slot 1, the ConstraintLayout that is passed to the superclass from
        // bindings[1].
        INCLUDES.setIncludes(1, layouts, indexes, layoutIds);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids map to slots 4 to 18; for example R.id.basketRecyclerView in slot 17 becomes the
        // RecyclerView argument, and R.id.progressBar in slot 18 becomes the ProgressBar.
        VIEWS_WITH_IDS.put(R.id.sticky, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.back, 6);
        VIEWS_WITH_IDS.put(R.id.create_order, 7);
        VIEWS_WITH_IDS.put(R.id.textViewCustomerDetails, 8);
        VIEWS_WITH_IDS.put(R.id.search_customer, 9);
        VIEWS_WITH_IDS.put(R.id.order_list, 10);
        VIEWS_WITH_IDS.put(R.id.reviewAlertView, 11);
        VIEWS_WITH_IDS.put(R.id.imageAlert, 12);
        VIEWS_WITH_IDS.put(R.id.listReviewTitle, 13);
        VIEWS_WITH_IDS.put(R.id.view, 14);
        VIEWS_WITH_IDS.put(R.id.bill_title, 15);
        VIEWS_WITH_IDS.put(R.id.quantity, 16);
        VIEWS_WITH_IDS.put(R.id.basketRecyclerView, 17);
        VIEWS_WITH_IDS.put(R.id.progressBar, 18);
    }

    public long mDirtyFlags = -1L;

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0, 1, 2, 3, 6, 9, 11, 14, 17 and 18 are passed on; the other id-mapped slots
        // are located but not kept.
        super(bindingComponent, root
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[17]
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (BasketTotalBindingBase) bindings[3]
                , (ProgressBar) bindings[18]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[9]
                , (ViewBaseBinding) bindings[2]
                , (ConstraintLayout) bindings[14]
                );
        this.basketRoot.setTag(null);
        this.orderRoot.setTag(null);
        // The null checks let construction go on when mapBindings left an include slot empty;
        // linking makes this binding the container of each child present.
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }
        if (this.processOrder != null) {
            setContainedBinding(this.processOrder);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; both children are invalidated too, so the first
                // pass refreshes all three bindings.
                mDirtyFlags = 0x4L;
        }
        processOrder.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so the answer covers the whole tree.
        if (processOrder.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 reacts only to field id 0, which stands for all properties; it
                // sets bit 0x1, and returning true makes the library request a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local field 1 is routed to onSearchViewChanged, which applies the same
                // field-id-0 rule but sets bit 0x2.
                return onSearchViewChanged(fieldId);
        }
        return false;
    }

    public final boolean onSearchViewChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 were cleared unread; executeBindingsOn runs each child's pending
        // bindings now instead of waiting for the child's own scheduled pass.
        executeBindingsOn(processOrder);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Footer
        flag 1 (0x2L): SearchView
        flag 2 (0x4L): null
    flag mapping end*/
}
