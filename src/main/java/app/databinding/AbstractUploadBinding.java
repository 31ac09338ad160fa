/*
 * Exposes the two image views of the agent CNIC layout, and inflate builds the concrete binding
 * for that layout through the default binding component. The constructor receives the views in
 * order: imageCnic, then uploadImage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tech.bazaar.agent.R;

public abstract class AbstractUploadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ImageView imageCnic;
    public final ImageView uploadImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractUploadBinding(Object bindingComponent, View root,
        ImageView imageCnic,
        ImageView uploadImage
        ) {
        super(bindingComponent, root, 0);
        this.imageCnic = imageCnic;
        this.uploadImage = uploadImage;
    }

    public static AbstractUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root at once; pass false to
        // attach it later.
        return ViewDataBinding.<AbstractUploadBinding>inflateInternal(inflater, R.layout.layout_agent_cnic_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
