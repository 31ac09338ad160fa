/*
 * Implemented by the fragment component, which HiltProductFragment casts to this on attach.
 */
package app.product.callbacks;

import com.tech.bazaar.agent.ui.product.view.ProductFragment;

public interface ProductFragmentInjector {
    void inject(ProductFragment fragment);
}
