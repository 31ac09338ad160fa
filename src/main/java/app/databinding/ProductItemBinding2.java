/*
 * Binds a product row whose image, title, alert text and price are found by id into slots 1 to 4,
 * but only slot 0, the root ConstraintLayout, goes to AbstractSingleViewBinding. The binding tags
 * the root so it can be found from the view. With no variables or observed fields, each pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

public final class ProductItemBinding2 extends AbstractSingleViewBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.subProductImage, 1);
        // The title id comes from the drawerlayout library's R class rather than the app's own R,
        // so mapBindings looks up whichever view carries that id.
        VIEWS_WITH_IDS.put(androidx.drawerlayout.R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.itemAlertText, 3);
        VIEWS_WITH_IDS.put(R.id.price, 4);
    }

    public long mDirtyFlags = -1L;

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                );
        // contentView is the superclass field; its layout tag is dropped once mapBindings has
        // placed the view.
        this.contentView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
