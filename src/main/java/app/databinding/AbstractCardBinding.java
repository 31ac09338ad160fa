package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card with a title, left and right images, and an included separator binding as its
 * header.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    // included
    public final AbstractSeparatorBinding localHeaderBinding;
    // views
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCardBinding(Object bindingComponent, View root,
        ConstraintLayout rootLayout,
        ImageView leftImage,
        ImageView rightImage,
        AbstractSeparatorBinding localHeaderBinding,
        TextView titleText
        ) {
        // One observable slot is reserved for a subclass to register at local field 0.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.localHeaderBinding = localHeaderBinding;
        this.titleText = titleText;
    }

}
