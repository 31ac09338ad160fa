/*
 * One click handler serves two actions of the customer screen, chosen by the id given at
 * construction. Id 0 hides the details panel. Any other id resets the visit filter to its default,
 * or reloads the fragment's view model when the fragment is app-locked.
 */
package app.customer.map;

import android.view.View;

import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel;

import app.model.FilterType;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerActionListener implements  View.OnClickListener {

    /**
     * Only 0 is tested in onClick, so every other value behaves the same.
     */
    public final int action;

    public final CustomerFragment fragment;

    public CustomerActionListener(CustomerFragment customerFragment, int id) {

        action = id;
        fragment = customerFragment;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        CustomerFragment customerFragment = fragment;

        switch(action) {

            case 0:
                int defaultValue = CustomerFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(customerFragment, "this$0");
                customerFragment.hideDetails();
                break;
            default:
                int grayColor = CustomerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customerFragment, "this$0");
                // A locked fragment skips the shared filter view model and reloads directly, so in
                // that case the filter state is left as it was.
                if(!customerFragment.isAppLock) {

                    // As a choice in the filter sheet: stored for the sheet's next opening, then
                    // posted to the map.
                    VisitFilterSharedViewModel visitFilterViewModel = (VisitFilterSharedViewModel)customerFragment.visitFilterViewModel.getValue();
                    visitFilterViewModel.getFilterState().setValue(FilterType.DEFAULT);
                    visitFilterViewModel.postVisitFilter(FilterType.DEFAULT);
                } else {

                    customerFragment.getViewModel().reload();
                }
        }
    }
}
