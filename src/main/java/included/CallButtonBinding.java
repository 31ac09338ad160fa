package included;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The call row included in fragment_performance (id agentCall): the agent's phone number, which
 * the row shares when tapped.
 */
public final class CallButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView txtCall;

  public CallButtonBinding(ConstraintLayout rootView, TextView txtCall) {
    this.rootView = rootView;
    this.txtCall = txtCall;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
