package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.bazaar.agent.R;

/**
 * The dot loader included in fragment_revisit_log (id loader), shown while a visit is being
 * logged. dotProgress is the DotProgressBar, kept as a View as the screens cast it.
 */
public final class DotLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final View dotProgress;

  private DotLoaderBinding(FrameLayout rootView, View dotProgress) {
    this.rootView = rootView;
    this.dotProgress = dotProgress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DotLoaderBinding bind(View rootView) {
    View dotProgress = ViewBindings.findChildViewById(rootView, R.id.dotProgress);
    if (dotProgress == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.dotProgress));
    }
    return new DotLoaderBinding((FrameLayout) rootView, dotProgress);
  }
}
