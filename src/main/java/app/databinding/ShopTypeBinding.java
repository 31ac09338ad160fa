/*
 * Binds one shop type row. mapBindings collects three slots, the root ConstraintLayout plus the
 * label and tick image by id, and the constructor passes them to AbstractShopTypeBinding as
 * container, tickImage and shopType. It then tags the root with itself and schedules a first pass,
 * which, lacking variables and observed fields, only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class ShopTypeBinding extends AbstractShopTypeBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();

        // Slot order differs from constructor order: the label in slot 1 arrives last as shopType,
        // and the tick image in slot 2 comes second.
        VIEWS_WITH_IDS.put(R.id.shopType, 1);
        VIEWS_WITH_IDS.put(R.id.imgTick, 2);
    }

    public long mDirtyFlags = -1L;

    public ShopTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ShopTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        // this.container is the ConstraintLayout field, not the root parameter that is tagged on the
        // next line.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; setting it marks the binding pending until executeBindings
            // zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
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
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
