package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a shop-type row with a root layout, a tick image and a type label.
 */
public abstract class AbstractShopTypeBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageView tickImage;

    public final TextView shopType;

    /**
     * root1 is stored as the root field. It is separate from the View handed to the superclass.
     */
    public AbstractShopTypeBinding(
            Object dataBindComponent, View root, ConstraintLayout root1,
            ImageView tickImage, TextView shopType) {
        super(dataBindComponent, root, 0);

        this.root = root1;
        this.tickImage = tickImage;
        this.shopType = shopType;
    }

    public static final int BINDING_INDEX = 0;

}
