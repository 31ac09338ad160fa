/*
 * Cast target for the generated component; injects a PerformanceFragment.
 */
package ui.fragments;

import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment;

public interface PerformanceFragmentInjector {
  void inject(PerformanceFragment performanceFragment);
}
