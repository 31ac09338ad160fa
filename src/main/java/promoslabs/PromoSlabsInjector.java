package promoslabs;

/**
 * The component is cast to this type to inject the promo-slab dialog; the component injects nothing into it.
 */
public interface PromoSlabsInjector {
    void injectDialogFragment();
}
