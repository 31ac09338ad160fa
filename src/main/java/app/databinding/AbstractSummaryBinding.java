/*
 * Holds four text views and an icon of a summary row, each set once by the constructor. There is
 * no inflate helper, so a subclass must supply views already found in an inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSummaryBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView amountText;
    public final ImageView iconImage;

    public AbstractSummaryBinding(Object bindingComponent, View root,
        TextView titleText,
        TextView subtitleText,
        TextView valueText,
        TextView amountText,
        ImageView iconImage
        ) {
        // Zero local fields are tracked, so no observable data drives these views.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.iconImage = iconImage;
    }

}
