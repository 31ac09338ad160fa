package app.order;

import app.ui.base.InjectedFragment;
import com.tech.bazaar.agent.ui.order.view.OrderFragment;
import order.OrderInjector;

/**
 * Base for OrderFragment that wires it to its Hilt component. The subclass must be an
 * OrderFragment, or the casts in onAttach throw.
 */
public abstract class BaseFragment extends InjectedFragment {

    @Override
    protected final void inject() {
        ((OrderInjector) generatedComponent()).injectOrderFragment((OrderFragment) this);
    }
}
