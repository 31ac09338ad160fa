/*
 * Abstract binding for the home content layout. It holds the top, bottom and action views and
 * declares setters for a filter type string and a HomeViewModel. Subclasses fill the fields
 * through the constructor, which reserves two observed-field slots in ViewDataBinding. The static
 * inflate method returns whatever binding the default component maps to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel;

public abstract class HomeContentBinding extends ViewDataBinding {
  @NonNull
  public final EnableToggleBaseBinding bottomButtons;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final AppCompatTextView actionText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ComposeView composeTop;
  @NonNull
  public final ComposeView composeBottom;
  /** The layout's root view, the anchor for messages shown over the customer home. */
  @NonNull
  public final View customerRoot;
  public String filterType;
  public HomeViewModel viewModel;
  public HomeContentBinding(Object bindingComponent, View root, ConstraintLayout bottomLayout,
      TextView titleView, ComposeView composeTop, ComposeView composeBottom, ConstraintLayout rootLayout,
      ConstraintLayout topLayout, EnableToggleBaseBinding bottomButtons, AppCompatTextView actionText) {
    // The 2 is the number of observable fields a subclass may register.
    super(bindingComponent, root, 2);
    // customerRoot is the root view passed in, not a separately mapped view.
    this.customerRoot = root;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.bottomButtons = bottomButtons;
    this.actionText = actionText;
  }
  public abstract void setFilterType(@Nullable String filterType);
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Inflates fragment_home through DataBindingUtil, whose mapper hands the tagged root to
   * HomeBinding3.
   */
  public static HomeContentBinding inflate(LayoutInflater inflater) {
    // It passes a null parent with attachToParent false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<HomeContentBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The value is assigned in a static block, so it is not a compile-time constant and is read at
   * run time.
   */
  public static final int DEFAULT_FILTER;
  static {
    DEFAULT_FILTER = 0;
  }
}
