/*
 * Builds view models on demand for one view model scope, from objects held by the app-wide
 * component and the activity-retained component. The constructor creates one SwitchingProvider per
 * view model, each carrying its own id, and getHiltViewModelMap keys those providers by the view
 * model's class name. When a provider's get runs, it switches on that id and assembles the view
 * model. Intermediate objects created with new, such as repositories and use cases, are built
 * again on each call, while longer-lived objects come from the two outer components' providers.
 * The saved-state handle given to the constructor goes to every view model built here that takes
 * one.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import agent.AgentRepository;
import app.session.UserSessionRepository;
import app.agent.api.AgentApi;
import app.agent.analytics.AgentEventTracker;
import app.bootstrap.ApplicationProvider;
import login.SessionRepository;
import app.repository.basket.CartRepository;
import app.repository.basket.ItemRepository;
import cashlimit.CashLimitRepositoryImpl;
import cashlimit2.CashLimitProviderImpl;
import app.cashlimit2.CashLimitRds;
import collection.api.CashLimitService;
import app.cashlimit.usecase.CashLimitUseCase;
import app.cashlimit.usecase.CompleteTourUseCase;
import categories.CategoriesDependencies;
import kotlin.jvm.internal.Intrinsics;
import app.collection.CollectionRepositoryImpl;
import dorvinia.CancelCollectionRepositoryImpl;
import dorvinia.FulfillCollectionsUseCaseImpl;
import dorvinia.GetStoreCollectionsUseCaseImpl;
import dorvinia.GetUnFulfilledCollectionsUseCaseImpl;
import dorvinia.PostCancelCollectionsUseCaseImpl;
import dorvinia.VerifyWalletCodeUseCaseImpl;
import app.customer.CustomerGsonAdapter;
import garvenix.GarveNixRepository;
import app.customer.search.RemoteServiceHolder;
import app.storage.dao.ItemDao;
import api.DataProvider;
import app.state.ResultHolder;
import app.deposit.DepositProvidersUseCase;
import core.DeviceMetaData;
import app.agent.BazaarDeviceIdentifierImpl;
import featureflag.FeatureFlags;
import app.firestore.settings.FirestoreHolder;
import format.DurationFormatter;
import app.cashlimit.CashLimitStore;
import app.agent.LocationProvider;
import location.tracking.LocationRequester;
import metrics.GarveNixUseCase;
import orders.OrderRepository;
import app.orderdetails.OrderDetailsRepository;
import app.customer.orderhistory.OrderHistorySource;
import order.OrderUseCase;
import repository.MetricsRepositoryHolder;
import preconditions.SizeChecks;
import app.pricing.PriceRule;
import app.search.ProductSearchPager;
import app.usecase.product.ProductSearchUseCase;
import app.promo.data.PromoRepository;
import app.promo.data.VolumetricDiscountProvider;
import app.promo.data.VolumetricDiscountStore;
import javax.inject.Provider;
import logvisit.RevisitLogStore;
import evrilin.async.ServiceHolder;
import app.signup.state.SignupState;
import signupcustomer.CustomerSignupRepository;
import app.prime.Predicate;
import store.StoreRepositoryImpl;
import storeusecase.GetStoreListUseCase;
import storedata.StoreRepositoryAdapter;
import store.provider.StoreDataSourceWrapper;
import telemetry.MetricsClient;
import telemetrymodule.MetricsFactory;
import topup.TopUpAvailabilityStore;
import app.topup2.TopupUseCase;
import usecase.CompleteTourUseCaseImpl;
import usecase.FetchCashLimitUseCaseImpl;
import preferences.PreferenceStore;
import hashing.DigestProvider;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import com.google.gson.Gson;
import com.tech.bazaar.agent.ui.agents.viewmodel.AgentViewModel;
import com.tech.bazaar.agent.ui.applock.viewmodel.AppLockViewModel;
import com.tech.bazaar.agent.ui.categories.viewmodel.CategoriesViewModel;
import com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel;
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel;
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel;
import com.tech.bazaar.agent.ui.customer.verification.viewmodel.VerificationVisitViewModel;
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;
import com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel;
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel;
import com.tech.bazaar.agent.ui.orderDetails.viewmodel.OrderDetailsViewModel;
import com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel;
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel;
import com.tech.bazaar.agent.ui.quantity.viewmodel.ProductQuantityViewModel;
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel;
import com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel;
import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorViewModel;
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailViewModel;
import com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListViewModel;
import com.tech.bazaar.baload.ui.summary.viewmodel.SummaryViewModel;
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletVerificationViewModel;

import dagger.internal.Preconditions;

/**
 * Supplies view models for one view model scope. Each provider field below carries an id from 0 to
 * 24, and that id selects the matching case in SwitchingProvider.get. Adding a view model
 * therefore takes a field, a constructor line, a map entry and a case, all using the same id.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * The app-wide component; the cases read its provider fields, its factory methods such as
     * agentApi, storeRepository and provideZoneRepository, and its appContextHolder.
     */
    public final AppComponent singletonComponent;
    /**
     * Source of the activity-retained providers, such as orderRepositoryProvider,
     * locationRequesterProvider and primePredicateProvider, that several cases read.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Passed unchanged to the view models that take a SavedStateHandle, which are those built in
     * cases 1, 19, 21 and 23.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * These fields are assigned in the constructor, with ids running in declaration order from
     * agentViewModelProvider at 0 to verificationVisitViewModelProvider at 24.
     */
    public SwitchingProvider agentViewModelProvider;
    public SwitchingProvider daltaDorViewModelProvider;
    public SwitchingProvider appLockViewModelProvider;
    public SwitchingProvider categoriesViewModelProvider;
    public SwitchingProvider customerViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider orderConfirmationViewModelProvider;
    public SwitchingProvider orderDetailsViewModelProvider;
    public SwitchingProvider orderHistoryViewModelProvider;
    public SwitchingProvider orderViewModelProvider;
    public SwitchingProvider performanceViewModelProvider;
    public SwitchingProvider productQuantityViewModelProvider;
    public SwitchingProvider productSearchViewModelProvider;
    public SwitchingProvider evriLinViewModelProvider;
    public SwitchingProvider signUpFormViewModelProvider;
    public SwitchingProvider signupCnicViewModelProvider;
    public SwitchingProvider signupCustomerViewModelProvider;
    public SwitchingProvider signupSharedViewModelProvider;
    public SwitchingProvider storeDetailViewModelProvider;
    public SwitchingProvider storeListViewModelProvider;
    public SwitchingProvider summaryViewModelProvider;
    public SwitchingProvider visitFilterSharedViewModelProvider;
    public SwitchingProvider walletVerificationViewModelProvider;
    public SwitchingProvider verificationVisitViewModelProvider;

    /**
     * Each provider receives both outer components and this instance, and builds nothing until its
     * get is called. Creating this component therefore constructs 25 small provider objects and no
     * view model.
     */
    public ViewModelComponentImpl(final AppComponent singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent, final SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        // The number passed last is the case label used in get. For example, homeViewModelProvider
        // receives 5, and case 5 builds a HomeViewModel; giving two fields the same number would
        // make both build the same view model.
        this.agentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 0);
        this.daltaDorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 1);
        this.appLockViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 2);
        this.categoriesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 3);
        this.customerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 4);
        this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 5);
        this.loginViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 6);
        this.orderConfirmationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 7);
        this.orderDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 8);
        this.orderHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 9);
        this.orderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 10);
        this.performanceViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 11);
        this.productQuantityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 12);
        this.productSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 13);
        this.evriLinViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 14);
        this.signUpFormViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 15);
        this.signupCnicViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 16);
        this.signupCustomerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 17);
        this.signupSharedViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 18);
        this.storeDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 19);
        this.storeListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 20);
        this.summaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 21);
        this.visitFilterSharedViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 22);
        this.walletVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 23);
        this.verificationVisitViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 24);
    }

    // Maps each view model class (named, resolved on lookup) to the provider that builds it.
    @Override
    public final Map getHiltViewModelMap() {
        // 25 is the number of entries added below. Keep this value, the builder size and the entry
        // count equal whenever a view model is added or removed.
        SizeChecks.checkNonNegative(25, "expectedSize");
        // The builder size is only a capacity hint, but build throws IllegalArgumentException if
        // the same key is put twice, so each class name below must appear once.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(25);
        // Keys are fully qualified class names written as strings. Renaming or moving a view model
        // class without updating its string here leaves the map unable to find that view model's
        // provider; the compiler will not catch the mismatch.
        builder.put("com.tech.bazaar.agent.ui.agents.viewmodel.AgentViewModel", this.agentViewModelProvider);
        builder.put("com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorViewModel", this.daltaDorViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.applock.viewmodel.AppLockViewModel", this.appLockViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.categories.viewmodel.CategoriesViewModel", this.categoriesViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel", this.customerViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel", this.homeViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel", this.loginViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel", this.orderConfirmationViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.orderDetails.viewmodel.OrderDetailsViewModel", this.orderDetailsViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel", this.orderHistoryViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel", this.orderViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel", this.performanceViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.quantity.viewmodel.ProductQuantityViewModel", this.productQuantityViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel", this.productSearchViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel", this.evriLinViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel", this.signUpFormViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel", this.signupCnicViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel", this.signupCustomerViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel", this.signupSharedViewModelProvider);
        builder.put("com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailViewModel", this.storeDetailViewModelProvider);
        builder.put("com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListViewModel", this.storeListViewModelProvider);
        builder.put("com.tech.bazaar.baload.ui.summary.viewmodel.SummaryViewModel", this.summaryViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel", this.visitFilterSharedViewModelProvider);
        builder.put("com.tech.bazaar.baload.ui.wallet.viewmodel.WalletVerificationViewModel", this.walletVerificationViewModelProvider);
        builder.put("com.tech.bazaar.agent.ui.customer.verification.viewmodel.VerificationVisitViewModel", this.verificationVisitViewModelProvider);
        // The entries above follow the same order as the provider ids, from 0 to 24, but no lookup
        // depends on that order.
        return LazyClassKeyMap.of(builder.build());
    }

    // No view model of the graph takes assisted arguments.
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * One class serves all 25 view models: the id picks the recipe and the three component
     * references supply the dependencies. T is unchecked; get casts each new view model to T, so a
     * provider used with the wrong T fails with ClassCastException only where the caller uses the
     * result.
     */
    public final static class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ViewModelComponentImpl viewModelComponent;
        public final int id;

        public SwitchingProvider(final AppComponent singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent,
                        final ViewModelComponentImpl viewModelComponent, final int id) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        /**
         * Each call constructs a new view model and its locally built dependencies; nothing in
         * this method caches the result.
         */
        @Override
        public final T get() {

            // singleton and viewModelComponent.singletonComponent are the same object, because the
            // outer constructor passes one AppComponent to both. The same holds for
            // activityRetained and viewModelComponent.activityRetainedComponent, so the cases use
            // either path interchangeably.
            final ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
            final ActivityRetainedComponentImpl activityRetained = this.activityRetainedComponent;
            final AppComponent singleton = this.singletonComponent;
            final int id = this.id;

            // Each id builds one view model together with its dependencies.
            T viewModel;
            switch (id) {
                // The view model receives the Application and a new AgentRepository wrapped around
                // the singleton's AgentApi.
                case 0: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    AgentApi agentApi = viewModelComponent.singletonComponent.agentApi();
                    AgentRepository repository = new AgentRepository(agentApi);
                    viewModel = (T) new AgentViewModel(application, repository);
                    return viewModel;
                }
                // provideZoneRepository is called twice, once for each use case, so each use case
                // gets whatever that method returns on its own call. MetricsClient is created anew
                // from the singleton's cryptoProvider.
                case 1: {
                    CollectionRepositoryImpl unFulfilledRepository = singleton.provideZoneRepository();
                    GetUnFulfilledCollectionsUseCaseImpl getUnFulfilledCollectionsUseCase = new GetUnFulfilledCollectionsUseCaseImpl(unFulfilledRepository);
                    CollectionRepositoryImpl fulfillRepository = singleton.provideZoneRepository();
                    FulfillCollectionsUseCaseImpl fulfillCollectionsUseCase = new FulfillCollectionsUseCaseImpl(fulfillRepository);
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    MetricsClient metricsClient = MetricsFactory.create(singleton.cryptoProvider);
                    viewModel = (T) new DaltaDorViewModel(getUnFulfilledCollectionsUseCase, fulfillCollectionsUseCase, savedStateHandle, metricsClient);
                    return viewModel;
                }
                // The cash-limit chain is built along two separate paths, each from its own
                // DataProvider lookup. One path ends in FetchCashLimitUseCaseImpl and the other in
                // CompleteTourUseCaseImpl. CashLimitProviderImpl joins them, and
                // CompleteTourUseCase wraps that for AppLockViewModel.
                case 2: {
                    AppComponent component = viewModelComponent.singletonComponent;
                    DataProvider fetchFactory = component.agentLoadDbFactoryProvider.get();
                    // Throws NullPointerException, naming the parameter factory, if the provider
                    // handed back null, before getData is reached.
                    Intrinsics.checkNotNullParameter(fetchFactory, "factory");
                    // The cast throws ClassCastException if getData yields anything other than a
                    // CashLimitService.
                    CashLimitService fetchService = (CashLimitService) fetchFactory.getData();
                    // Throws NullPointerException on a null service, so CashLimitRds is never
                    // constructed with null. The tour path below repeats the same three checks
                    // against a second factory lookup.
                    Preconditions.checkNotNullFromProvides(fetchService);
                    CashLimitRds fetchRds = new CashLimitRds(fetchService);
                    CashLimitRepositoryImpl fetchRepository = new CashLimitRepositoryImpl(fetchRds);
                    FetchCashLimitUseCaseImpl fetchCashLimitUseCase = new FetchCashLimitUseCaseImpl(fetchRepository);
                    DataProvider tourFactory = component.agentLoadDbFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(tourFactory, "factory");
                    CashLimitService tourService = (CashLimitService) tourFactory.getData();
                    Preconditions.checkNotNullFromProvides(tourService);
                    CashLimitRds tourRds = new CashLimitRds(tourService);
                    CashLimitRepositoryImpl tourRepository = new CashLimitRepositoryImpl(tourRds);
                    CompleteTourUseCaseImpl completeTourUseCaseImpl = new CompleteTourUseCaseImpl(tourRepository);
                    CashLimitProviderImpl cashLimitProvider = new CashLimitProviderImpl(fetchCashLimitUseCase, completeTourUseCaseImpl);
                    CompleteTourUseCase completeTourUseCase = new CompleteTourUseCase(cashLimitProvider);
                    viewModel = (T) new AppLockViewModel(completeTourUseCase);
                    return viewModel;
                }
                // Like case 0 but with CategoriesDependencies over the AgentApi, plus the
                // singleton's event tracker and a user session from userRepository.
                case 3: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    AgentApi agentApi = viewModelComponent.singletonComponent.agentApi();
                    CategoriesDependencies deps = new CategoriesDependencies(agentApi);
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    viewModel = (T) new CategoriesViewModel(application, deps, eventTracker, userSessionRepository);
                    return viewModel;
                }
                case 4: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    RemoteServiceHolder remoteServiceHolder = activityRetained.remoteServiceHolderProvider.get();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    // getClass is called only for its null check on module: it throws
                    // NullPointerException when module is null and otherwise has no effect. The
                    // FirestoreHolder is then created directly with new.
                    singleton.module.getClass();
                    FirestoreHolder firestoreHolder = new FirestoreHolder();
                    // The same null-check idiom, this time on platformModule, before a new Gson is
                    // created and wrapped in CustomerGsonAdapter.
                    viewModelComponent.singletonComponent.platformModule.getClass();
                    Gson gson = new Gson();
                    CustomerGsonAdapter customerGsonAdapter = new CustomerGsonAdapter(gson);
                    OrderRepository orderRepository = activityRetained.orderRepositoryProvider.get();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    LocationProvider locationManager = singleton.locationManagerProvider.get();
                    // A new FeatureFlags instance is created for each CustomerViewModel; nothing
                    // here shares it with other view models.
                    FeatureFlags featureFlags = new FeatureFlags();
                    AppComponent component = viewModelComponent.singletonComponent;
                    AgentApi agentApi = component.agentApi();
                    // DepositProvidersUseCase is wrapped around a ResultHolder built over the same
                    // component's AgentApi.
                    ResultHolder resultHolder = new ResultHolder(agentApi);
                    DepositProvidersUseCase depositProvidersUseCase = new DepositProvidersUseCase(resultHolder);
                    // The result of provideLoadRepository is wrapped three times:
                    // GetStoreListUseCase, then StoreDataSourceWrapper, then ServiceHolder.
                    // The view model receives only the outermost layer.
                    StoreRepositoryImpl storeRepository = component.storeRepository();
                    GetStoreListUseCase storeDataSource = new GetStoreListUseCase(storeRepository);
                    StoreDataSourceWrapper storeDataSourceWrapper = new StoreDataSourceWrapper(storeDataSource);
                    // The fully qualified name is needed because this ServiceHolder is a different
                    // class from the imported evrilin.async.ServiceHolder that cases 14 and 24
                    // use.
                    app.provider.ServiceHolder storeLoadRepository = new app.provider.ServiceHolder(storeDataSourceWrapper);
                    CashLimitStore localStorageRepository = singleton.configStoreProvider.get();
                    // Twelve constructor arguments. Their order must match CustomerViewModel's
                    // parameters, and several share plain types across cases, so check any
                    // reordering against the constructor.
                    viewModel = (T) new CustomerViewModel(application, remoteServiceHolder, userSessionRepository, firestoreHolder, customerGsonAdapter, orderRepository, eventTracker, locationManager, featureFlags, depositProvidersUseCase, storeLoadRepository, localStorageRepository);
                    return viewModel;
                }
                case 5: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // component is the same AppComponent as singleton, so GarveNixUseCase and the
                    // view model both draw from one component.
                    AppComponent component = viewModelComponent.singletonComponent;
                    AgentApi agentApi = component.agentApi();
                    GarveNixRepository metricsRepository = new GarveNixRepository(agentApi);
                    // userRepository.get() is called twice in this case: once here for
                    // GarveNixUseCase and once below for the view model itself.
                    UserSessionRepository metricsUserSession = component.userRepository.get();
                    GarveNixUseCase garveNixUseCase = new GarveNixUseCase(metricsRepository, metricsUserSession);
                    // The promo repository, volumetric discount store and prime predicate all come
                    // from activity-retained providers rather than being built here.
                    PromoRepository promoRepository = activityRetained.promoRepositoryProvider.get();
                    VolumetricDiscountStore volumetricDiscountStore = activityRetained.volumetricDiscountStoreProvider.get();
                    Predicate localStorage = activityRetained.primePredicateProvider.get();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    FeatureFlags featureFlags = new FeatureFlags();
                    viewModel = (T) new HomeViewModel(application, garveNixUseCase, promoRepository, volumetricDiscountStore, localStorage, userSessionRepository, eventTracker, featureFlags);
                    return viewModel;
                }
                // Builds a LoginViewModel from eight dependencies, two of which are use cases
                // assembled in place: a top-up chain and a cash-limit chain.
                case 6: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    SessionRepository sessionRepository = activityRetained.sessionRepositoryProvider.get();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    DeviceMetaData deviceInfo = singleton.deviceInfoProvider.get();
                    // The context is read straight from appContextHolder rather than through
                    // ApplicationProvider, as the other cases do.
                    Context appContext = singleton.appContextHolder.context;
                    // Throws NullPointerException if the holder's context is null, before
                    // BazaarDeviceIdentifierImpl is given it.
                    Preconditions.checkNotNullFromProvides(appContext);
                    BazaarDeviceIdentifierImpl deviceIdentifier = new BazaarDeviceIdentifierImpl(appContext);
                    // Throws NullPointerException if platformModule is null; the call has no other
                    // effect, and nothing in this case reads the module afterwards.
                    singleton.platformModule.getClass();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    // topupComponent and cashLimitComponent are both the same singleton component;
                    // the separate names only group the two dependency chains.
                    AppComponent topupComponent = viewModelComponent.singletonComponent;
                    AgentApi agentApi = topupComponent.agentApi();
                    CashLimitStore localStorageRepository = topupComponent.configStoreProvider.get();
                    // TopUpAvailabilityStore combines the AgentApi with the CashLimitStore from
                    // configStoreProvider, and TopupUseCase adds a user session to it.
                    TopUpAvailabilityStore availabilityStore = new TopUpAvailabilityStore(agentApi, localStorageRepository);
                    UserSessionRepository topupUserSession = topupComponent.userRepository.get();
                    TopupUseCase topupUseCase = new TopupUseCase(availabilityStore, topupUserSession);
                    AppComponent cashLimitComponent = viewModelComponent.singletonComponent;
                    // The same two-path cash-limit chain as case 2, with the same null checks.
                    // Here CashLimitProviderImpl goes into CashLimitUseCase together with a user
                    // session, instead of into CompleteTourUseCase.
                    DataProvider fetchFactory = cashLimitComponent.agentLoadDbFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(fetchFactory, "factory");
                    CashLimitService fetchService = (CashLimitService) fetchFactory.getData();
                    Preconditions.checkNotNullFromProvides(fetchService);
                    CashLimitRds fetchRds = new CashLimitRds(fetchService);
                    CashLimitRepositoryImpl fetchRepository = new CashLimitRepositoryImpl(fetchRds);
                    FetchCashLimitUseCaseImpl fetchCashLimitUseCase = new FetchCashLimitUseCaseImpl(fetchRepository);
                    DataProvider tourFactory = cashLimitComponent.agentLoadDbFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(tourFactory, "factory");
                    CashLimitService tourService = (CashLimitService) tourFactory.getData();
                    Preconditions.checkNotNullFromProvides(tourService);
                    CashLimitRds tourRds = new CashLimitRds(tourService);
                    CashLimitRepositoryImpl tourRepository = new CashLimitRepositoryImpl(tourRds);
                    CompleteTourUseCaseImpl completeTourUseCaseImpl = new CompleteTourUseCaseImpl(tourRepository);
                    CashLimitProviderImpl cashLimitProvider = new CashLimitProviderImpl(fetchCashLimitUseCase, completeTourUseCaseImpl);
                    // userRepository.get() is called three times in this case: for the view model,
                    // for TopupUseCase and for CashLimitUseCase. Whether the three results are one
                    // object depends on that provider.
                    UserSessionRepository cashLimitUserSession = cashLimitComponent.userRepository.get();
                    CashLimitUseCase cashLimitUseCase = new CashLimitUseCase(cashLimitProvider, cashLimitUserSession);
                    viewModel = (T) new LoginViewModel(application, sessionRepository, userSessionRepository, deviceInfo, deviceIdentifier, eventTracker, topupUseCase, cashLimitUseCase);
                    return viewModel;
                }
                case 7: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // itemDao is a static method on AppComponent that takes the component as its
                    // argument. The DAO is wrapped by ItemRepository and then by CartRepository.
                    ItemDao itemDao = AppComponent.itemDao(viewModelComponent.singletonComponent);
                    ItemRepository itemRepository = new ItemRepository(itemDao);
                    CartRepository cartRepository = new CartRepository(itemRepository);
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    viewModel = (T) new OrderConfirmationViewModel(application, cartRepository, userSessionRepository);
                    return viewModel;
                }
                case 8: {
                    // The only dependency of this view model, read from the activity-retained
                    // component.
                    OrderDetailsRepository orderDetailsRepository = activityRetained.orderDetailsRepositoryProvider.get();
                    viewModel = (T) new OrderDetailsViewModel(orderDetailsRepository);
                    return viewModel;
                }
                case 9: {
                    // The history source comes from the activity-retained component; the user
                    // session and event tracker come from the singleton.
                    OrderHistorySource orderHistorySource = activityRetained.orderHistorySourceProvider.get();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    viewModel = (T) new OrderHistoryViewModel(orderHistorySource, userSessionRepository, eventTracker);
                    return viewModel;
                }
                case 10: {
                    // Builds the cart chain in place, the same way as case 7. Order, pricing,
                    // prime predicate, location and order use case come from activity-retained
                    // providers, and the singleton supplies the user session and event tracker.
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    OrderRepository orderRepository = activityRetained.orderRepositoryProvider.get();
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    ItemDao itemDao = AppComponent.itemDao(viewModelComponent.singletonComponent);
                    ItemRepository itemRepository = new ItemRepository(itemDao);
                    CartRepository cartRepository = new CartRepository(itemRepository);
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    PriceRule priceRule = activityRetained.priceRuleProvider.get();
                    Predicate localStorage = activityRetained.primePredicateProvider.get();
                    LocationRequester locationRequester = activityRetained.locationRequesterProvider.get();
                    OrderUseCase orderUseCase = activityRetained.orderUseCaseProvider.get();
                    viewModel = (T) new OrderViewModel(application, orderRepository, userSessionRepository, cartRepository, eventTracker, priceRule, localStorage, locationRequester, orderUseCase);
                    return viewModel;
                }
                case 11: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    AgentApi agentApi = viewModelComponent.singletonComponent.agentApi();
                    // MetricsRepositoryHolder is built over the AgentApi for this view model only;
                    // case 5 uses GarveNixRepository over the same API instead.
                    MetricsRepositoryHolder metricsRepository = new MetricsRepositoryHolder(agentApi);
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    viewModel = (T) new PerformanceViewModel(application, metricsRepository, eventTracker);
                    return viewModel;
                }
                case 12: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // All three dependencies besides the Application come from activity-retained
                    // providers.
                    VolumetricDiscountProvider volumetricDiscountProvider = activityRetained.discountProviderProvider.get();
                    PriceRule priceRule = activityRetained.priceRuleProvider.get();
                    Predicate localStorage = activityRetained.primePredicateProvider.get();
                    viewModel = (T) new ProductQuantityViewModel(application, volumetricDiscountProvider, priceRule, localStorage);
                    return viewModel;
                }
                case 13: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // productSearchPagerProvider.get() is called twice on the same
                    // activity-retained component. One result goes straight to the view model and
                    // the other into ProductSearchUseCase; whether they are one pager depends on
                    // that provider.
                    ProductSearchPager productSearchPager = activityRetained.productSearchPagerProvider.get();
                    ActivityRetainedComponentImpl retainedComponent = viewModelComponent.activityRetainedComponent;
                    ProductSearchPager pager = retainedComponent.productSearchPagerProvider.get();
                    AppComponent component = viewModelComponent.singletonComponent;
                    AgentEventTracker eventTracker = component.analyticsTracker();
                    UserSessionRepository userSessionRepository = component.userRepository.get();
                    // This VolumetricDiscountStore is the app.promo class, which differs from the
                    // imported app.promo.data.VolumetricDiscountStore used in case 5; hence the
                    // full name.
                    app.promo.VolumetricDiscountStore volumetricDiscountRepository = retainedComponent.promoSourceProvider.get();
                    // The Application is fetched a second time through the same call as the first
                    // line of this case, and is passed to the use case.
                    Application appContext = ApplicationProvider.provideApplication(component.appContextHolder);
                    ProductSearchUseCase productSearchUseCase = new ProductSearchUseCase(pager, eventTracker, userSessionRepository, volumetricDiscountRepository, appContext);
                    VolumetricDiscountProvider volumetricDiscountProvider = activityRetained.discountProviderProvider.get();
                    viewModel = (T) new ProductSearchViewModel(application, productSearchPager, productSearchUseCase, volumetricDiscountProvider);
                    return viewModel;
                }
                case 14: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    // The activity-retained ServiceHolder; case 24 reads the same provider.
                    ServiceHolder evriLinService = activityRetained.serviceHolderProvider.get();
                    // The RevisitLogStore is taken from the singleton's appEvents provider.
                    RevisitLogStore evriLinStore = singleton.revisitLogStoreProvider.get();
                    LocationRequester locationRequester = activityRetained.locationRequesterProvider.get();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    viewModel = (T) new EvriLinViewModel(application, userSessionRepository, evriLinService, evriLinStore, locationRequester, eventTracker);
                    return viewModel;
                }
                // Cases 15, 16 and 18 pass only the Application, so changing any of those
                // constructors needs a change here alone.
                case 15: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    viewModel = (T) new SignUpFormViewModel(application);
                    return viewModel;
                }
                case 16: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    viewModel = (T) new SignupCnicViewModel(application);
                    return viewModel;
                }
                case 17: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // agentApi() is called twice, once for SignupState and once for
                    // CustomerSignupRepository.
                    AgentApi signupApi = viewModelComponent.singletonComponent.agentApi();
                    SignupState signupState = new SignupState(signupApi);
                    AgentApi customerApi = viewModelComponent.singletonComponent.agentApi();
                    CustomerSignupRepository customerSignupRepository = new CustomerSignupRepository(customerApi);
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    // A new PreferenceStore is created on each call and passed as the fifth
                    // constructor argument.
                    PreferenceStore inputValidator = new PreferenceStore();
                    // Null-check idiom again: throws NullPointerException if module is null, then
                    // FirestoreHolder is created directly.
                    singleton.module.getClass();
                    FirestoreHolder firestoreHolder = new FirestoreHolder();
                    RemoteServiceHolder remoteServiceHolder = activityRetained.remoteServiceHolderProvider.get();
                    viewModel = (T) new SignupCustomerViewModel(application, signupState, customerSignupRepository, userSessionRepository, inputValidator, firestoreHolder, remoteServiceHolder);
                    return viewModel;
                }
                case 18: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    viewModel = (T) new SignupSharedViewModel(application);
                    return viewModel;
                }
                // provideZoneRepository is called three times here, for store collections,
                // cancellation and fulfilment. PostCancelCollectionsUseCaseImpl takes both the
                // cancel repository and the fulfil use case. The store repository is wrapped in
                // StoreRepositoryAdapter rather than GetStoreListUseCase.
                case 19: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    StoreRepositoryImpl storeRepository = singleton.storeRepository();
                    StoreRepositoryAdapter storeRepositoryAdapter = new StoreRepositoryAdapter(storeRepository);
                    CollectionRepositoryImpl storeCollectionsRepository = singleton.provideZoneRepository();
                    GetStoreCollectionsUseCaseImpl getStoreCollectionsUseCase = new GetStoreCollectionsUseCaseImpl(storeCollectionsRepository);
                    // A new DurationFormatter is created for this view model; the component-wide
                    // instances built in the application supplier are not used here.
                    DurationFormatter durationFormatter = new DurationFormatter();
                    CollectionRepositoryImpl cancelRepository = singleton.provideZoneRepository();
                    CancelCollectionRepositoryImpl cancelCollectionRepositoryImpl = new CancelCollectionRepositoryImpl(cancelRepository);
                    CollectionRepositoryImpl fulfillRepository = singleton.provideZoneRepository();
                    FulfillCollectionsUseCaseImpl fulfillCollectionsUseCase = new FulfillCollectionsUseCaseImpl(fulfillRepository);
                    PostCancelCollectionsUseCaseImpl postCancelCollectionsUseCase = new PostCancelCollectionsUseCaseImpl(cancelCollectionRepositoryImpl, fulfillCollectionsUseCase);
                    MetricsClient metricsClient = MetricsFactory.create(singleton.cryptoProvider);
                    viewModel = (T) new StoreDetailViewModel(application, savedStateHandle, storeRepositoryAdapter, getStoreCollectionsUseCase, durationFormatter, postCancelCollectionsUseCase, metricsClient);
                    return viewModel;
                }
                case 20: {
                    // A single, fetch-only cash-limit path with the same null checks as case 2;
                    // unlike cases 2 and 6, no tour use case is built.
                    DataProvider factory = singleton.agentLoadDbFactoryProvider.get();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    CashLimitService service = (CashLimitService) factory.getData();
                    Preconditions.checkNotNullFromProvides(service);
                    CashLimitRds cashLimitRds = new CashLimitRds(service);
                    CashLimitRepositoryImpl cashLimitRepository = new CashLimitRepositoryImpl(cashLimitRds);
                    FetchCashLimitUseCaseImpl fetchCashLimitUseCase = new FetchCashLimitUseCaseImpl(cashLimitRepository);
                    StoreRepositoryImpl storeRepository = singleton.storeRepository();
                    // Here GetStoreListUseCase is passed to the view model directly; case 4 wraps
                    // the same use case two more times first.
                    GetStoreListUseCase storeDataSource = new GetStoreListUseCase(storeRepository);
                    MetricsClient metricsClient = MetricsFactory.create(singleton.cryptoProvider);
                    viewModel = (T) new StoreListViewModel(fetchCashLimitUseCase, storeDataSource, metricsClient);
                    return viewModel;
                }
                case 21: {
                    // The store collections use case and the shared SavedStateHandle are the only
                    // two dependencies.
                    CollectionRepositoryImpl collectionRepository = singleton.provideZoneRepository();
                    GetStoreCollectionsUseCaseImpl getStoreCollectionsUseCase = new GetStoreCollectionsUseCaseImpl(collectionRepository);
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    viewModel = (T) new SummaryViewModel(getStoreCollectionsUseCase, savedStateHandle);
                    return viewModel;
                }
                case 22: {
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    // The CashLimitStore comes from the same configStoreProvider that cases 4 and
                    // 6 read.
                    CashLimitStore localStorageRepository = singleton.configStoreProvider.get();
                    viewModel = (T) new VisitFilterSharedViewModel(application, localStorageRepository);
                    return viewModel;
                }
                case 23: {
                    // provideZoneRepository is called three times: for unfulfilled collections,
                    // for wallet-code verification and for cancellation.
                    // VerifyWalletCodeUseCaseImpl also takes a new DigestProvider.
                    CollectionRepositoryImpl unFulfilledRepository = singleton.provideZoneRepository();
                    GetUnFulfilledCollectionsUseCaseImpl getUnFulfilledCollectionsUseCase = new GetUnFulfilledCollectionsUseCaseImpl(unFulfilledRepository);
                    CollectionRepositoryImpl verifyRepository = singleton.provideZoneRepository();
                    DigestProvider verificationModule = new DigestProvider();
                    VerifyWalletCodeUseCaseImpl verifyWalletCodeUseCase = new VerifyWalletCodeUseCaseImpl(verifyRepository, verificationModule);
                    CollectionRepositoryImpl cancelRepository = singleton.provideZoneRepository();
                    CancelCollectionRepositoryImpl cancelCollectionRepositoryImpl = new CancelCollectionRepositoryImpl(cancelRepository);
                    DurationFormatter durationFormatter = new DurationFormatter();
                    MetricsClient metricsClient = MetricsFactory.create(singleton.cryptoProvider);
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    // Six arguments. The cancel repository is passed directly, without the
                    // post-cancel use case that case 19 builds around it.
                    viewModel = (T) new WalletVerificationViewModel(getUnFulfilledCollectionsUseCase, verifyWalletCodeUseCase, cancelCollectionRepositoryImpl, durationFormatter, metricsClient, savedStateHandle);
                    return viewModel;
                }
                case 24: {
                    // Like case 14 but without the RevisitLogStore: the session, service holder,
                    // location requester and event tracker are the same kinds of objects, read
                    // from the same providers.
                    Application application = ApplicationProvider.provideApplication(singleton.appContextHolder);
                    UserSessionRepository userSessionRepository = singleton.userRepository.get();
                    // The same holder of AgentApi that case 14 gives EvriLinViewModel, through which
                    // the visit is validated and logged.
                    ServiceHolder visitService = activityRetained.serviceHolderProvider.get();
                    LocationRequester locationRequester = activityRetained.locationRequesterProvider.get();
                    AgentEventTracker eventTracker = singleton.analyticsTracker();
                    viewModel = (T) new VerificationVisitViewModel(application, userSessionRepository, visitService, locationRequester, eventTracker);
                    return viewModel;
                }
                default:
                    // Reached only for ids outside 0 to 24; the AssertionError carries the id.
                    throw new AssertionError(id);
            }
        }
    }
}
