/*
 * Implemented by the fragment component, which HiltRecommendedProductFragment casts to this on
 * attach.
 */
package app.product.callbacks;

import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment;

public interface RecommendedProductInjector {
    void inject(RecommendedProductFragment fragment);
}
