/*
 * Holds one shop type row: a ConstraintLayout container, a tick ImageView and the type label. It
 * inflates vh_shop_type through ViewDataBinding so that the concrete subclass is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tech.bazaar.agent.R;

public abstract class AbstractShopTypeBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView tickImage;

    public final TextView shopType;

    /**
     * root1 is stored as the container field. It is separate from the View handed to the superclass.
     */
    public AbstractShopTypeBinding(
            Object dataBindComponent, View root, ConstraintLayout root1,
            ImageView tickImage, TextView shopType) {
        // Zero observed local fields, so the row binds no observable data.
        super(dataBindComponent, root, 0);

        this.container = root1;
        this.tickImage = tickImage;
        this.shopType = shopType;
    }

    public static final int BINDING_INDEX = 0;

    public static AbstractShopTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike the parentless inflate methods nearby, this one takes a parent: the parent
        // supplies layout params, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<AbstractShopTypeBinding>inflateInternal(inflater, R.layout.vh_shop_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
