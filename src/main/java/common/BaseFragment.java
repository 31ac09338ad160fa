package common;

import app.ui.base.InjectedFragment;
import com.tech.bazaar.agent.ui.customer.verification.ui.CustomerVerificationFragment;

/**
 * Base for CustomerVerificationFragment that wires it to its Hilt component. The subclass must be
 * a CustomerVerificationFragment, or the casts in onAttach throw.
 */
public abstract class BaseFragment extends InjectedFragment {

    @Override
    protected final void inject() {
        ((CustomerVerificationInjector) generatedComponent()).inject((CustomerVerificationFragment) this);
    }
}
