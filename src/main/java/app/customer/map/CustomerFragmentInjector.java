/*
 * Injection entry point that HiltCustomerFragment.onAttach casts its generated component to.
 */
package app.customer.map;

import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;

public interface CustomerFragmentInjector {
    void injectFragment(CustomerFragment customerFragment);
}
