/*
 * Abstract holder for a layout whose only referenced view is a ComposeView. It gives callers one
 * field to set Compose content on and a static inflate that returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

public abstract class ComposeBinding extends ViewDataBinding {
  // Attributes
  public static final int bindingFlags = 0;

  // Views
  public final ComposeView composeView;

  public ComposeBinding(Object bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, bindingFlags);
    this.composeView = composeView;
  }

  /**
   * Inflates fragment_app_lock through DataBindingUtil, whose mapper hands the tagged root to
   * ComposeFrameBinding.
   */
  public static ComposeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ComposeBinding>inflateInternal(inflater, R.layout.fragment_app_lock, null, false, DataBindingUtil.getDefaultComponent());
  }
}
