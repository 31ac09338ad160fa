package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tech.bazaar.agent.R;

/**
 * Base for the home activity layout: the nav host and, below it, the included bottom tab bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final HomeCollectionBinding bottomTabBar;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCollectionBinding bottomTabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabBar = bottomTabBar;
  }

  /**
   * Inflates activity_home through DataBindingUtil, whose mapper hands the tagged root to
   * ActivityHomeBinding2.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, DataBindingUtil.getDefaultComponent());
  }
}
