/*
 * Fills the fields of the agent app's fragments and bottom sheets with their dependencies. Most
 * come from the held AppComponent, through its providers (`userRepository`, `firebaseHelper`), its
 * accessor methods and its static helpers; `FeatureFlags`, `Gson` adapters and `FirestoreHolder`
 * are built here with `new`. Each inject method writes straight into the target's public fields
 * and returns nothing. The target must already exist before its inject method runs. Basket
 * handling always goes through `provideProductRepository`, so every injected target gets its own
 * cart repository built over the shared item DAO. View-model factory lookup is passed on to the
 * activity component.
 */
package app.di;

import app.customer.CustomerGsonAdapter;
import app.firestore.settings.FirestoreHolder;
import app.image.ImageLoaderFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.promo.slabs.ProductQuantitySheet;
import app.repository.basket.CartRepository;
import app.repository.basket.ItemRepository;
import com.google.gson.Gson;
import com.tech.bazaar.agent.ui.applock.view.AppLockFragment;
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment;
import com.tech.bazaar.agent.ui.confirmorder.view.OrderConfirmationFragment;
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;
import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment;
import com.tech.bazaar.agent.ui.customer.view.VisitFilterBottomSheet;
import com.tech.bazaar.agent.ui.customer.verification.ui.CustomerVerificationFragment;
import com.tech.bazaar.agent.ui.home.view.HomeFragment;
import com.tech.bazaar.agent.ui.login.view.LoginFragment;
import com.tech.bazaar.agent.ui.metrics.view.CategoryProductivityFragment;
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment;
import com.tech.bazaar.agent.ui.order.view.OrderFragment;
import com.tech.bazaar.agent.ui.product.view.ProductFragment;
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment;
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpMapFragment;
import featureflag.FeatureFlags;

public final class FragmentComponent extends SingletonComponentBase {
    /**
     * Application-level graph; nearly every field set below is read from one of its providers,
     * accessors or static helpers.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level component kept only so fragments resolve view models through the same Hilt
     * factory as their activity.
     */
    public final ActivityComponentImpl activityBuilder;

    @Override
    public final void bindActivities() {
    }

    @Override
    public final void bindAdapters() {
    }

    @Override
    public final void bindDialogs() {
    }

    @Override
    public final void bindFactories() {
    }

    public FragmentComponent(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityBuilder = activityComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating instead of building a factory here means a fragment and its activity get view
        // models from one factory.
        return this.activityBuilder.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(ProductFragment productFragment) {
        // The image loader is made from the app module by a static factory, not read from a
        // provider on the component.
        productFragment.imageLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        // Read from a provider at injection time, so the fragment holds whatever instance the
        // provider returns at that moment.
        productFragment.userRepository = this.appComponent.userRepository.get();
        // A new `CartRepository` is built for this fragment; other screens that get a basket
        // orchestrator receive separate instances over the same item DAO.
        productFragment.basketOrchestrator = provideProductRepository();
        productFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void bindViewModels() {
    }

    @Override
    public final void injectOrderFragment(OrderFragment orderFragment) {
        orderFragment.userRepository = this.appComponent.userRepository.get();
        // The dialog factory comes from a static helper that takes the component as argument, not
        // from an instance method.
        orderFragment.dialogFactory = AppComponent.dialogFactory(this.appComponent);
        orderFragment.imageLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        orderFragment.basketOrchestrator = provideProductRepository();
        // Provided but not stored on the fragment.
        AppComponent.locationProvider(this.appComponent);
        this.appComponent.analyticsTracker();
        // Feature flags are created directly with `new`, so each injection gets a fresh
        // `FeatureFlags` object.
        orderFragment.featureFlags = new FeatureFlags();
    }

    @Override
    public final void onCategoriesChanged(CategoriesFragment categoriesFragment) {
        categoriesFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment) {
        orderConfirmationFragment.featureFlags = new FeatureFlags();
    }

    @Override
    public final void injectFragment(LocationPermissionFragment locationPermissionFragment) {
        locationPermissionFragment.bazaarGeneralDialogFactory = AppComponent.dialogFactory(this.appComponent);
    }

    @Override
    public final void injectFragment(CustomerFragment customerFragment) {
        customerFragment.dialogFactory = AppComponent.dialogFactory(this.appComponent);
        customerFragment.userRepository = this.appComponent.userRepository.get();
        customerFragment.firebaseHelper = this.appComponent.firebaseHelper.get();
        // The adapter wraps a newly created default `Gson`, so it uses no serializer configuration
        // from elsewhere in the graph.
        customerFragment.customerGsonAdapter = new CustomerGsonAdapter(new Gson());
        // The same provider is called a second time; both fields end up holding what the provider
        // returns on each call.
        customerFragment.userRepository2 = this.appComponent.userRepository.get();
        customerFragment.analyticsLogger = this.appComponent.analyticsTracker();
        // Location access is fetched through the component's static helper, like the dialog
        // factory above.
        customerFragment.locationProvider = AppComponent.locationProvider(this.appComponent);
    }

    @Override
    public final void injectFragment(VisitFilterBottomSheet visitFilterBottomSheet) {
        // Provided but not stored on the sheet.
        this.appComponent.analyticsTracker();
    }

    @Override
    public final void injectSignUpFormFragment() {
    }

    @Override
    public final void injectLoginOtpFragment() {
    }

    @Override
    public final void injectLoginPasswordFragment() {
    }

    @Override
    public final void injectBottomSheetFragment() {
    }

    @Override
    public final void injectSignUpMapFragment(SignUpMapFragment signUpMapFragment) {
        // Provided but not stored on the fragment.
        AppComponent.dialogFactory(this.appComponent);
    }

    @Override
    public final void inject(LoginFragment loginFragment) {
        // Provided but not stored on the fragment.
        this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(AppLockFragment appLockFragment) {
        appLockFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(HomeFragment homeFragment) {
        // Provided but not stored on the fragment.
        AppComponent.locationProvider(this.appComponent);
        homeFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(CustomerVerificationFragment customerVerificationFragment) {
        customerVerificationFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void injectSignUpOtpFragment() {
    }

    @Override
    public final void inject(PerformanceFragment performanceFragment) {
        // The field name differs, but it receives the same factory output as the other fragments'
        // image loaders.
        performanceFragment.imageSequentialLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        performanceFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void injectBottomSheet(ProductQuantitySheet productQuantitySheet) {
        // The sheet gets its own cart repository, distinct from the one injected into the fragment
        // that shows it.
        productQuantitySheet.basketOrchestrator = provideProductRepository();
        productQuantitySheet.analyticsTracker = this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(CategoryProductivityFragment categoryProductivityFragment) {
        categoryProductivityFragment.imageSequentialLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        categoryProductivityFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(RecommendedProductViewOnlyFragment recommendedProductViewOnlyFragment) {
        recommendedProductViewOnlyFragment.imageSequentialLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        recommendedProductViewOnlyFragment.basketOrchestrator = provideProductRepository();
        recommendedProductViewOnlyFragment.appEvents = this.appComponent.analyticsTracker();
        // Created but not stored on the fragment.
        new FirestoreHolder();
    }

    @Override
    public final void inject(RecommendedProductFragment recommendedProductFragment) {
        recommendedProductFragment.imageLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        recommendedProductFragment.userRepository = this.appComponent.userRepository.get();
        recommendedProductFragment.basketOrchestrator = provideProductRepository();
        recommendedProductFragment.tracker = this.appComponent.analyticsTracker();
        // Created but not stored on the fragment.
        new FirestoreHolder();
    }

    @Override
    public final void inject(ProductSearchFragment productSearchFragment) {
        productSearchFragment.imageLoader = ImageLoaderFactory.provideImageLoader(this.appComponent.appModule);
        // The user repository is stored under a different field name on this fragment.
        productSearchFragment.sessionStore = this.appComponent.userRepository.get();
        productSearchFragment.basketOrchestrator = provideProductRepository();
        productSearchFragment.appEvents = this.appComponent.analyticsTracker();
    }

    @Override
    public final void inject(EvriLinFragment evriLinFragment) {
        evriLinFragment.appEvents = this.appComponent.analyticsTracker();
    }

    /**
     * Builds the basket chain bottom-up: the item DAO from the app component, wrapped in an
     * `ItemRepository`, wrapped in a `CartRepository`. Six inject methods call it, and each call
     * constructs new repository objects.
     */
    public final CartRepository provideProductRepository() {
        return new CartRepository(new ItemRepository(AppComponent.itemDao(this.appComponent)));
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectDialogFragment() {
    }
}
