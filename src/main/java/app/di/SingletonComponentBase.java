package app.di;

import agents.AgentsFragmentInjector;
import app.applock.ui.AppLockFragmentInjector;
import app.categories.CategoriesCallback;
import dagger.hilt.internal.GeneratedComponent;
import app.customer.map.CustomerFragmentInjector;
import app.customer.map.LocationPermissionFragmentInjector;
import app.customer.map.VisitFilterBottomSheetInjector;
import app.home.di.HomeFragmentInjector;
import common.CustomerVerificationInjector;
import app.login.ui.BottomSheetInjector;
import app.login.ui.LoginFragmentInjector;
import app.login.ui.LoginOtpInjector;
import app.login.ui.LoginPasswordInjector;
import ui.fragments.CategoryProductivityInjector;
import ui.fragments.PerformanceFragmentInjector;
import navigation.NavigationInjector;
import notifications.NotificationInjector;
import order.OrderInjector;
import app.product.callbacks.ProductFragmentInjector;
import app.product.callbacks.ProductSearchInjector;
import app.product.callbacks.RecommendedProductInjector;
import app.product.callbacks.RecommendedProductViewOnlyInjector;
import promoslabs.PromoSlabsFragmentInjector;
import promoslabs.PromoSlabsInjector;
import signup.SignUpFormFragmentInjector;
import signup.SignUpMapFragmentInjector;
import signup.SignUpOtpFragmentInjector;
import signupflow.SignupInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Abstract with no body, so the concrete singleton component must implement every method of these
 * injector interfaces. Two interfaces share the simple name FragmentInjector, so the ordertracker
 * and evrilin ones are written fully qualified to avoid a clash; another same-named interface
 * needs the same treatment.
 */
public abstract class SingletonComponentBase extends FragmentComponentBase implements SignupInjector, AgentsFragmentInjector, AppLockFragmentInjector, CategoriesCallback, NotificationInjector, CustomerFragmentInjector, LocationPermissionFragmentInjector, VisitFilterBottomSheetInjector, HomeFragmentInjector, CustomerVerificationInjector, LoginFragmentInjector, LoginOtpInjector, LoginPasswordInjector, BottomSheetInjector, CategoryProductivityInjector, PerformanceFragmentInjector, OrderInjector, app.ordertracker.listener.FragmentInjector, ProductFragmentInjector, ProductSearchInjector, RecommendedProductInjector, RecommendedProductViewOnlyInjector, PromoSlabsInjector, PromoSlabsFragmentInjector, app.evrilin.FragmentInjector, SignUpFormFragmentInjector, SignUpMapFragmentInjector, SignUpOtpFragmentInjector, NavigationInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
