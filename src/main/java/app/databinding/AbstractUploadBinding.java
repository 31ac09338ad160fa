package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the two upload images; both fields are final and set only here.
 */
public abstract class AbstractUploadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ImageView cnicImage;
    public final ImageView uploadImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractUploadBinding(Object bindingComponent, View root,
        ImageView cnicImage,
        ImageView uploadImage
        ) {
        // No observable slots are reserved, since UploadBinding registers none.
        super(bindingComponent, root, 0);
        this.cnicImage = cnicImage;
        this.uploadImage = uploadImage;
    }

}
