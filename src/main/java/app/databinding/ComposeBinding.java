package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that hold one ComposeView. The view is set at construction and is never
 * reassigned.
 */
public abstract class ComposeBinding extends ViewDataBinding {
  // Attributes
  public static final int bindingFlags = 0;

  // Views
  public final ComposeView composeView;

  public ComposeBinding(Object bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, bindingFlags);
    this.composeView = composeView;
  }
}
