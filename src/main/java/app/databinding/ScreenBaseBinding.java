/*
 * Gathers typed references to twenty-five members of one screen, including a nested
 * CallButtonBinding for the header, so callers reach them without lookups. A subclass supplies
 * each one through the constructor, which stores it in a final public field that nothing
 * reassigns. inflate builds the concrete binding for the screen's layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import included.CallButtonBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  // Views
  public final CallButtonBinding header;
  public final ImageView imageView;
  public final CardView cardView;
  public final ConstraintLayout layoutA;
  public final ConstraintLayout layoutB;
  public final ImageView imageView2;
  public final ConstraintLayout layoutC;
  public final ProgressBar progressBar;
  public final RelativeLayout relativeLayout;
  public final RecyclerView recyclerView;
  public final NestedScrollView nestedScrollView;
  public final CoordinatorLayout coordinatorLayout;
  public final RadioButton radioButton1;
  public final RadioButton radioButton2;
  /**
   * The two radio buttons are held apart from radioGroup, so callers can read or set either button
   * directly as well as use the group.
   */
  public final RadioGroup radioGroup;
  public final TextView titleText;
  public final TextView subtitleText;
  public final CardView cardView2;
  public final TextView textView3;
  public final CardView cardView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;

  // Attributes
  public static final int bindingFlags = 0;

  public ScreenBaseBinding(Object bindingComponent, View root,
                           CallButtonBinding header, ImageView imageView,
                           CardView cardView, ConstraintLayout layoutA,
                           ConstraintLayout layoutB, ImageView imageView2,
                           ConstraintLayout layoutC, ProgressBar progressBar,
                           RelativeLayout relativeLayout, RecyclerView recyclerView,
                           NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout,
                           RadioButton radioButton1, RadioButton radioButton2,
                           RadioGroup radioGroup,
                           TextView titleText, TextView subtitleText, CardView cardView2,
                           TextView textView3, CardView cardView3, TextView textView4,
                           TextView textView5, TextView textView6, TextView textView7,
                           TextView textView8) {
    // Zero observed local fields means the superclass keeps no observable-field slots for this
    // screen.
    super(bindingComponent, root, bindingFlags);
    // Arguments are stored in the order declared. Among them are eight TextViews, three CardViews,
    // three ConstraintLayouts, two ImageViews and two RadioButtons, so a subclass that swaps two
    // arguments of the same type compiles but binds the wrong view.
    this.header = header;
    this.imageView = imageView;
    this.cardView = cardView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.imageView2 = imageView2;
    this.layoutC = layoutC;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView2 = cardView2;
    this.textView3 = textView3;
    this.cardView3 = cardView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Inflates fragment_performance through DataBindingUtil, whose mapper hands the tagged root to
   * AgentDashboardBinding.
   */
  public static ScreenBaseBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the screen comes back detached. The caller must
    // add getRoot() to a container itself, and layout parameters declared on the root are not
    // resolved against any parent.
    return ViewDataBinding.<ScreenBaseBinding>inflateInternal(inflater, com.tech.bazaar.agent.R.layout.fragment_performance, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
