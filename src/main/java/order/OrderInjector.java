package order;

import com.tech.bazaar.agent.ui.confirmorder.view.OrderConfirmationFragment;
import com.tech.bazaar.agent.ui.order.view.OrderFragment;

/**
 * The component is cast to this type to inject the order and order-confirmation screens.
 */
public interface OrderInjector {
    void injectOrderFragment(OrderFragment orderFragment);

    void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);
}
