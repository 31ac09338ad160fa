/*
 * Gives typed access to an inflated fragment_customer_verification tree: inflate builds the views
 * and hands the root to bind, which finds the two child views by id and wraps them. The root
 * doubles as conRoot, so getRoot and conRoot return the same ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.bazaar.agent.R;

/**
 * View binding of fragment_customer_verification: the root (conRoot), the ComposeView that hosts
 * the check-in screen and the progress bar shown over it while a call runs.
 */
public final class FragmentCustomerVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final ConstraintLayout conRoot;

  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes through bind.
   */
  private FragmentCustomerVerificationBinding(ConstraintLayout rootView, ComposeView composeView,
      ConstraintLayout conRoot, ProgressBar progressBar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.conRoot = conRoot;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCustomerVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id when the layout lacks one of the views.
   */
  public static FragmentCustomerVerificationBinding bind(View rootView) {
    // Both views are checked before the root is cast, so a missing id is reported ahead of a wrong
    // root type.
    ComposeView composeView = rootView.findViewById(R.id.composeView);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: composeView");
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout conRoot = (ConstraintLayout) rootView;
    return new FragmentCustomerVerificationBinding(conRoot, composeView, conRoot, progressBar);
  }
}
