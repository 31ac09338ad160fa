/*
 * Injection entry point cast from the generated component by HiltVisitFilterBottomSheet when it
 * attaches.
 */
package app.customer.map;

import com.tech.bazaar.agent.ui.customer.view.VisitFilterBottomSheet;

public interface VisitFilterBottomSheetInjector {
    void injectFragment(VisitFilterBottomSheet visitFilterBottomSheet);
}
