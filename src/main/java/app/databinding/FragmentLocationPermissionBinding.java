package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Base for fragment_location_permission: the Allow button that asks for the location permission.
 */
public abstract class FragmentLocationPermissionBinding extends ViewDataBinding {
  public final AppCompatButton btnAllow;

  protected FragmentLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
  }

  /**
   * Inflates fragment_location_permission through DataBindingUtil, whose mapper hands the tagged
   * root to FragmentLocationPermissionBinding2.
   */
  public static FragmentLocationPermissionBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_location_permission, null, false, DataBindingUtil.getDefaultComponent());
  }
}
