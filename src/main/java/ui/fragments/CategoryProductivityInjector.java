/*
 * Cast target for the generated component; injects a CategoryProductivityFragment.
 */
package ui.fragments;

import com.tech.bazaar.agent.ui.metrics.view.CategoryProductivityFragment;

public interface CategoryProductivityInjector {
  void inject(CategoryProductivityFragment categoryProductivityFragment);
}
