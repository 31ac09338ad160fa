/*
 * Implemented by the fragment component, which HiltRecommendedProductViewOnlyFragment casts to
 * this on attach.
 */
package app.product.callbacks;

import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment;

public interface RecommendedProductViewOnlyInjector {
    void inject(RecommendedProductViewOnlyFragment fragment);
}
