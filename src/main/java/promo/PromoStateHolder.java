package promo;

/**
 * A module of the singleton graph (AppComponent.platformModule). Its bindings are built inline in
 * the components, which only check it is present, so the instance holds no state.
 */
public final class PromoStateHolder {
}
