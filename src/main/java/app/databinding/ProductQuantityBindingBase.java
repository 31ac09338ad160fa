/*
 * Stores fifteen views that a subclass passes in, one per public final field, so a screen reaches
 * them directly. The volumetric discount section is held as its own binding rather than as a view.
 * The constructor reserves one observed local field. inflate builds the layout with the default
 * component and returns this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the quantity sheet layout (fragment_quantity_sheet): product header, quantity stepper,
 * total, stock alert and the included volumetric discount block.
 */
public abstract class ProductQuantityBindingBase extends ViewDataBinding {

    public final TextView confirmButton;

    public final TextView minusIcon;

    public final TextView plusIcon;

    public final TextView priceKG;

    public final TextView priceRetail;

    public final TextView productPrice;

    public final TextView productTitle;

    /**
     * quantity is the TextInputLayout and not a number. The editable text belongs to
     * quantityInput, the TextInputEditText.
     */
    public final TextInputLayout quantity;

    public final TextView quantityAlertText;

    public final LinearLayout quantityAlertView;

    public final TextInputEditText quantityInput;

    public final ImageView quantityThumbnailImage;

    public final TextView quantityTotal;

    public final ScrollView scrollView;

    /**
     * volumetricDiscount is a binding, not a view. Its views are reached through its fields, and
     * its root through getRoot().
     */
    public final VolumetricDiscountBinding volumetricDiscount;

    /**
     * Subclasses pass their views positionally in the order of the fields above.
     */
    public ProductQuantityBindingBase(Object bindingComponent, View root,
            TextView confirmButton, TextView minusIcon, TextView plusIcon, TextView priceKG,
            TextView priceRetail, TextView productPrice, TextView productTitle,
            TextInputLayout quantity, TextView quantityAlertText, LinearLayout quantityAlertView,
            TextInputEditText quantityInput, ImageView quantityThumbnailImage,
            TextView quantityTotal, ScrollView scrollView,
            VolumetricDiscountBinding volumetricDiscount) {
        // One observed field: the included volumetric discount binding.
        super(bindingComponent, root, 1);
        // Many parameters share the TextView type, so a subclass that swaps two arguments still
        // compiles but puts views in the wrong fields.
        this.confirmButton = confirmButton;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.priceKG = priceKG;
        this.priceRetail = priceRetail;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.quantity = quantity;
        this.quantityAlertText = quantityAlertText;
        this.quantityAlertView = quantityAlertView;
        this.quantityInput = quantityInput;
        this.quantityThumbnailImage = quantityThumbnailImage;
        this.quantityTotal = quantityTotal;
        this.scrollView = scrollView;
        this.volumetricDiscount = volumetricDiscount;
    }

    /**
     * Inflates fragment_quantity_sheet through DataBindingUtil, whose mapper hands the tagged root
     * to ProductQuantityBinding.
     */
    public static ProductQuantityBindingBase inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, so the container that
        // later receives the root decides its size.
        return ViewDataBinding.<ProductQuantityBindingBase>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_quantity_sheet, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
