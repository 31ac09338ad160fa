package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Placeholder row wrapped in a shimmer container. It declares no variables and only holds view
 * references.
 */
public abstract class ShimmerCategoryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView categoryImage;

  public final ConstraintLayout rootLayout;

  public final ShimmerFrameLayout shimmerContainer;

  public final TextView titleText;

  public final View separatorView;

  public ShimmerCategoryBinding(Object _bindingComponent, View _root,
      ImageView categoryImage, ConstraintLayout rootLayout, ShimmerFrameLayout shimmerContainer,
      TextView titleText, View separatorView) {
    // Zero tracked fields, because nothing in this layout observes a model.
    super(_bindingComponent, _root, 0);
    this.categoryImage = categoryImage;
    this.rootLayout = rootLayout;
    this.shimmerContainer = shimmerContainer;
    this.titleText = titleText;
    this.separatorView = separatorView;
  }
}
