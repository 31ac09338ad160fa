package common;

import com.tech.bazaar.agent.ui.customer.verification.ui.CustomerVerificationFragment;

/**
 * Cast target for generatedComponent() in the CustomerVerificationFragment base.
 */
public interface CustomerVerificationInjector {
    void inject(CustomerVerificationFragment fragment);
}
