package promoslabs;

import app.promo.slabs.ProductQuantitySheet;

/**
 * The component is cast to this type to inject the promo-slab quantity sheet.
 */
public interface PromoSlabsFragmentInjector {
    void injectBottomSheet(ProductQuantitySheet productQuantitySheet);
}
