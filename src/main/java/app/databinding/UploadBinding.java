/*
 * Binds the CNIC upload layout. mapBindings fills a three-slot array, with slot 0 for the root
 * FrameLayout and slots 1 and 2 for imageCnic and imageUpload, which go to AbstractUploadBinding
 * in that order. The constructor clears the root tag, registers this binding on the root and marks
 * it dirty, and executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public final class UploadBinding extends AbstractUploadBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCnic, 1);
        // The imageUpload id fills slot 2, which becomes the base class's uploadImage field.
        sViewsWithIds.put(R.id.imageUpload, 2);
    }

    public long mDirtyFlags = -1L;

    public UploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );

        ((FrameLayout) bindings[0]).setTag(null);
        // The root FrameLayout's plain tag was cleared just above; this keyed tag lets the library
        // find this binding from the root.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass rather than running executeBindings at once.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
