package actionbutton;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The empty-state view included in the list screens (id emptyLayout, layout view_empty_state): a
 * message shown in place of a list that came back empty.
 */
public final class ActionButtonBinding implements ViewBinding {
  private final TextView rootView;

  private ActionButtonBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ActionButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActionButtonBinding((TextView) rootView);
  }
}
