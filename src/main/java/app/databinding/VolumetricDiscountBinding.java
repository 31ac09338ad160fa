/*
 * Holds typed references to a promo TextView and a slabs RecyclerView of a layout, set once by the
 * constructor, which registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VolumetricDiscountBinding extends ViewDataBinding {
  public final TextView promoText;

  public final RecyclerView slabsList;

  public VolumetricDiscountBinding(Object _bindingComponent, View _root,
      TextView promoText, RecyclerView slabsList) {
    super(_bindingComponent, _root, 0);
    this.promoText = promoText;
    this.slabsList = slabsList;
  }
}
