/*
 * Injection entry point that HiltLocationPermissionFragment casts its generated component to on
 * attach.
 */
package app.customer.map;

import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment;

public interface LocationPermissionFragmentInjector {
    void injectFragment(LocationPermissionFragment locationPermissionFragment);
}
