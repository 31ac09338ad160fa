/*
 * Implemented by the fragment component, which HiltProductSearchFragment casts to this on attach.
 */
package app.product.callbacks;

import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment;

public interface ProductSearchInjector {
    void inject(ProductSearchFragment fragment);
}
