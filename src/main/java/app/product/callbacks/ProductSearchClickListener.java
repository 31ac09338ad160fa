/*
 * Click handler for ProductSearchFragment views that picks its action by actionType: 0 pops the
 * navigation back stack, and any other value opens the order page.
 */
package app.product.callbacks;

import android.view.View;

import androidx.navigation.NavDestination;

import app.ui.base.BaseHomeFragment;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment;

public final class ProductSearchClickListener implements View.OnClickListener {

    public final ProductSearchFragment fragment;
    /**
     * 0 means go back; every other value, e.g. 1, means open the order page.
     */
    public final int actionType;

    public ProductSearchClickListener(ProductSearchFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseHomeFragment baseFragment;
        switch (actionType) {
            case 0:
                baseFragment = fragment;
                int defaultInt = ProductSearchFragment.DEFAULT_INT;
                // Go back

                baseFragment.getNavController().popBackStack();
                break;
            default:
                baseFragment = fragment;
                defaultInt = ProductSearchFragment.DEFAULT_INT;
                // Open the order page, only while the search page is the current destination

                NavDestination destination = baseFragment.getNavController().getCurrentDestination();
                // The action starts at productSearchFragment, so calling navigate from any other
                // destination, for example after an earlier tap already left the page, would
                // throw; the check skips it instead.
                if (destination != null && destination.getId() == R.id.productSearchFragment) {
                    baseFragment.getNavController().navigate(
                            R.id.action_productSearchFragment_to_orderFragment, null, null);
                }
                break;
        }

    }
}
