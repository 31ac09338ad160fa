package base;

import app.ui.base.InjectedFragment;
import com.tech.bazaar.agent.ui.confirmorder.view.OrderConfirmationFragment;
import order.OrderInjector;

/**
 * Base for OrderConfirmationFragment that wires it to its Hilt component. The subclass must be an
 * OrderConfirmationFragment, or the casts in onAttach throw.
 */
public abstract class BaseFragment extends InjectedFragment {

    @Override
    protected final void inject() {
        ((OrderInjector) generatedComponent()).injectOrderConfirmationFragment((OrderConfirmationFragment) this);
    }
}
