/*
 * Holds typed references to the seventeen views of one progress row, so callers can reach them
 * without findViewById, and offers a static inflate that builds the concrete binding for that
 * layout. A subclass finds each view in the inflated tree and passes it up through the
 * constructor. The constructor stores each view in a final public field, so the fields are set
 * once and stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CategoryProgressBaseBinding extends ViewDataBinding {
  // Views
  public final AppCompatCheckBox checkBox;
  public final FrameLayout imageFrame;
  public final Group progressGroup;
  public final ImageView image;
  public final ImageView categoryImage;
  public final ImageView seekbarCircleLeft;
  public final ImageView seekbarCircleRight;
  public final ConstraintLayout upperLayout;
  public final SeekBar greenSeekBar;
  public final SeekBar orangeSeekBar;
  public final ShimmerFrameLayout shimmerContainer;
  public final TextView achievedText;
  public final TextView endProgressText;
  public final TextView percentageText;
  public final TextView progressText;
  public final TextView startProgressText;
  public final TextView titleText;

  // Attributes
  public static final int bindingFlags = 0;

  public CategoryProgressBaseBinding(Object bindingComponent, View root,
                                     AppCompatCheckBox checkBox, FrameLayout imageFrame,
                                     Group progressGroup, ImageView image,
                                     ImageView categoryImage, ImageView seekbarCircleLeft,
                                     ImageView seekbarCircleRight, ConstraintLayout upperLayout,
                                     SeekBar greenSeekBar, SeekBar orangeSeekBar,
                                     ShimmerFrameLayout shimmerContainer, TextView achievedText,
                                     TextView endProgressText, TextView percentageText,
                                     TextView progressText, TextView startProgressText,
                                     TextView titleText) {
    // bindingFlags goes to ViewDataBinding as its count of observed local fields. Zero means this
    // binding tracks no observable data, so subclasses get no field-change callbacks that matter.
    super(bindingComponent, root, bindingFlags);
    // Many parameters share a type: six TextViews, four ImageViews and two SeekBars. A subclass
    // that swaps two of them still compiles but wires the wrong view into the field.
    this.checkBox = checkBox;
    this.imageFrame = imageFrame;
    this.progressGroup = progressGroup;
    this.image = image;
    this.categoryImage = categoryImage;
    this.seekbarCircleLeft = seekbarCircleLeft;
    this.seekbarCircleRight = seekbarCircleRight;
    this.upperLayout = upperLayout;
    this.greenSeekBar = greenSeekBar;
    this.orangeSeekBar = orangeSeekBar;
    this.shimmerContainer = shimmerContainer;
    this.achievedText = achievedText;
    this.endProgressText = endProgressText;
    this.percentageText = percentageText;
    this.progressText = progressText;
    this.startProgressText = startProgressText;
    this.titleText = titleText;
  }

  /**
   * Inflates one monthly_metrics_item row through DataBindingUtil, whose mapper hands the tagged
   * root to CategoryProgressBinding.
   */
  public static CategoryProgressBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent is used only to build layout parameters, which suits
    // list adapters that add the row themselves. When attachToRoot is true, the row is added to
    // root at once.
    return ViewDataBinding.<CategoryProgressBaseBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.monthly_metrics_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
