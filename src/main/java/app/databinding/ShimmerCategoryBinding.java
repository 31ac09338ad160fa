/*
 * Abstract binding for the vh_category layout: its fields reference a category image, a title, a
 * separator and a ShimmerFrameLayout container inside the ConstraintLayout root. Unlike a
 * parentless inflate, this inflate takes a parent and an attach flag from the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCategoryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Inflates vh_category through DataBindingUtil, whose mapper hands the tagged root to
   * ShimmerCategoryBindingImpl.
   */
  public static ShimmerCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ShimmerCategoryBinding>inflateInternal(inflater,
        com.tech.bazaar.agent.R.layout.vh_category, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public final ImageView categoryImage;

  public final ConstraintLayout clRoot;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final TextView titleText;

  public final View viewSeparator;

  public ShimmerCategoryBinding(Object _bindingComponent, View _root,
      ImageView categoryImage, ConstraintLayout clRoot, ShimmerFrameLayout shimmerViewContainer,
      TextView titleText, View viewSeparator) {
    // Zero observable fields, since the layout binds no values.
    super(_bindingComponent, _root, 0);
    this.categoryImage = categoryImage;
    this.clRoot = clRoot;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleText = titleText;
    this.viewSeparator = viewSeparator;
  }
}
