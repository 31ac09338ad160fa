/*
 * Wraps the loader layout's root and its two required children. bind looks them up in order and
 * fails fast, naming the first one that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.common.DotProgressBar;

/** The loader included in the sign-up map (layout_map_loader, id mapLoader): the dot progress bar and its message. */
public final class MapLoaderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final DotProgressBar dotProgress;
  public final TextView message;

  private MapLoaderBinding(LinearLayout rootView, DotProgressBar dotProgress, TextView message) {
    this.rootView = rootView;
    this.dotProgress = dotProgress;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapLoaderBinding bind(View rootView) {
    // id is updated before each lookup, so the exception names whichever view was not found. If
    // dotProgress exists but message does not, the message id's resource name is reported.
    int id = R.id.dotProgress;
    DotProgressBar dotProgress = ViewBindings.findChildViewById(rootView, id);
    if (dotProgress != null) {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message != null) {
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
        // here.
        return new MapLoaderBinding((LinearLayout) rootView, dotProgress, message);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
