/*
 * Wraps the search bar layout's root and its one required child, locationLayout, so callers reach
 * it without a lookup. bind throws if that child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.bazaar.agent.R;

/** The place search bar included in the sign-up map (layout_signup_location_search, id locationSearch). */
public final class SignupLocationSearchBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final LinearLayout locationLayout;

  private SignupLocationSearchBinding(FrameLayout rootView, LinearLayout locationLayout) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SignupLocationSearchBinding bind(View rootView) {
    // Searches only inside rootView, so a view with the same id elsewhere in the window is not
    // picked up.
    LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, R.id.locationLayout);
    if (locationLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.locationLayout));
    }
    // The root must be a FrameLayout; any other type fails this cast.
    return new SignupLocationSearchBinding((FrameLayout) rootView, locationLayout);
  }
}
