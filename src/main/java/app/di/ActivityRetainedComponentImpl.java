/*
 * Component that lasts as long as an activity's retained scope. It owns one memoized provider per
 * binding, each a SwitchingProvider tagged with an integer id that selects its construction code
 * in a single switch. Cases pull shared services such as the API client and user repository from
 * the app-wide component, and they pull each other through this component's fields, so a binding
 * such as the promo source is built once and shared by every dependent. activityComponentBuilder()
 * passes this component down to each activity component it builds.
 */
package app.di;

import android.content.Context;

import login.SessionRepository;
import app.agent.api.AgentApi;
import app.repository.basket.CartRepository;
import app.repository.basket.ItemRepository;
import dagger.internal.DoubleCheck;
import kotlin.jvm.internal.Intrinsics;
import app.customer.search.RemoteServiceHolder;
import app.orderdetails.OrderDetailsRepository;
import app.orderdetails.OrderDetailsRepositoryImpl;
import featureflag.FeatureFlags;
import app.customer.orderhistory.CustomerOrderHistoryRepository;
import app.customer.orderhistory.OrderHistorySource;
import dagger.hilt.android.ActivityRetainedLifecycle;
import location.tracking.LocationRequester;
import location.tracking.LocationFetcher;
import orderdetails.OrderDetailsService;
import orderhistory.OrderHistoryService;
import order.OrderUseCase;
import orders.OrderRepository;
import app.agent.BazaarDeviceIdentifierImpl;
import app.agent.LocationProvider;
import app.pricing.DefaultPriceRule;
import app.pricing.PriceRule;
import app.prime.Predicate;
import app.prime.PrimeTagPredicate;
import app.promo.data.PromoRepository;
import app.promo.data.PromoRepositoryImpl;
import app.promo.data.VolumetricDiscountProvider;
import app.promo.data.VolumetricDiscountProviderImpl;
import app.promo.data.VolumetricDiscountStore;
import app.promo.data.VolumetricDiscountStoreImpl;
import javax.inject.Provider;
import evrilin.async.ServiceHolder;
import app.search.ProductSearchPager;
import app.session.UserSessionRepository;
import app.storage.dao.ItemDao;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import logvisit.RevisitLogStore;

import dagger.internal.Preconditions;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * This component itself, passed to each ComponentPair so activity components can reach the
     * retained scope.
     */
    public final ActivityRetainedComponentImpl self;
    public final AppComponent singletonComponent;
    /**
     * Id 0; returned by getActivityRetainedLifecycle().
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;
    public Provider<RemoteServiceHolder> remoteServiceHolderProvider;
    public Provider<OrderRepository> orderRepositoryProvider;
    /**
     * Id 4: the app.promo VolumetricDiscountStore, built from the API and the user repository.
     */
    public Provider<app.promo.VolumetricDiscountStore> promoSourceProvider;
    public Provider<PromoRepository> promoRepositoryProvider;
    /**
     * Id 5: the app.promo.data type of the same simple name, implemented over the id 4 source.
     */
    public Provider<VolumetricDiscountStore> volumetricDiscountStoreProvider;
    /**
     * Id 6; OrderUseCase in id 14 reads it.
     */
    public Provider<Predicate> primePredicateProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<OrderDetailsService> orderDetailsServiceProvider;
    /**
     * Id 8, wrapping the id 9 service.
     */
    public Provider<OrderDetailsRepository> orderDetailsRepositoryProvider;
    public Provider<OrderHistoryService> orderHistoryServiceProvider;
    /**
     * Id 10, wrapping the id 11 service together with the user repository.
     */
    public Provider<OrderHistorySource> orderHistorySourceProvider;
    public Provider<PriceRule> priceRuleProvider;
    public Provider<LocationRequester> locationRequesterProvider;
    /**
     * Id 14, the largest case, which pulls from ids 2 and 6.
     */
    public Provider<OrderUseCase> orderUseCaseProvider;
    public Provider<VolumetricDiscountProvider> discountProviderProvider;
    public Provider<ProductSearchPager> productSearchPagerProvider;
    public Provider<ServiceHolder> serviceHolderProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes each SwitchingProvider: the first get() builds the object and later
        // calls return that same object, so each binding exists once per retained component.
        this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 0));
        this.remoteServiceHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 1));
        this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 2));
        // Ids do not follow field order (4 before 3, 9 before 8, 11 before 10); only the id
        // decides what get() builds. Cases read their siblings through these fields when get()
        // runs, so every field must be set before the first get().
        this.promoSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 4));
        this.promoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 3));
        this.volumetricDiscountStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 5));
        this.primePredicateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 6));
        this.sessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 7));
        this.orderDetailsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 9));
        this.orderDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 8));
        this.orderHistoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 11));
        this.orderHistorySourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 10));
        this.priceRuleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 12));
        this.locationRequesterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 13));
        this.orderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 14));
        this.discountProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 15));
        this.productSearchPagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 16));
        this.serviceHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 17));
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Memoized by id 0, so every call returns the same lifecycle object.
        return this.lifecycleProvider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // A new builder on each call; every activity component built from it shares this retained
        // component and its memoized providers.
        return new ComponentPair(this.singletonComponent, this.self);
    }

    /**
     * Creates the binding with the given id on demand.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Selects the case in get(); the switch handles ids 0 to 17.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.providerId = id;
        }

        @Override
        public final T get() {
            // The unchecked (T) casts rely on each field being paired with the id whose case
            // builds its type; a wrong pairing surfaces as ClassCastException where the value is
            // used.
            int id = this.providerId;
            switch (id) {
                case 0 -> {
                    // Comes from Hilt's lifecycle module factory and needs neither scope object.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                case 1 -> {
                    // Cases 1, 2, 4, 7, 9, 11, 16 and 17 each fetch AgentApi through
                    // agentApi() on their own.
                    AgentApi agentApi = this.singletonComponent.agentApi();
                    return (T) new RemoteServiceHolder(agentApi);
                }
                case 2 -> {
                    AgentApi agentApi2 = this.singletonComponent.agentApi();
                    return (T) new OrderRepository(agentApi2);
                }
                case 3 -> {
                    // Reads the memoized id 4 source, so this repository and ids 5, 15 and 16 all
                    // wrap the same instance.
                    app.promo.VolumetricDiscountStore promoSource = this.activityRetainedComponent.promoSourceProvider.get();
                    // Throws if the provider yields null; the string is only the name used in the
                    // error message.
                    Intrinsics.checkNotNullParameter(promoSource, "promoRepository");
                    return (T) new PromoRepositoryImpl(promoSource);
                }
                case 4 -> {
                    AgentApi agentApi3 = this.singletonComponent.agentApi();
                    // Cases 4, 6, 10, 13, 14 and 16 all read the user repository from the
                    // singleton component.
                    UserSessionRepository userSessionRepository = this.singletonComponent.userRepository.get();
                    Intrinsics.checkNotNullParameter(userSessionRepository, "marketUserRepository");
                    return (T) new app.promo.VolumetricDiscountStore(agentApi3, userSessionRepository);
                }
                case 5 -> {
                    app.promo.VolumetricDiscountStore promoSource2 = this.activityRetainedComponent.promoSourceProvider.get();
                    Intrinsics.checkNotNullParameter(promoSource2, "promoRepository");
                    return (T) new VolumetricDiscountStoreImpl(promoSource2);
                }
                case 6 -> {
                    UserSessionRepository userSessionRepository2 = this.singletonComponent.userRepository.get();
                    Intrinsics.checkNotNullParameter(userSessionRepository2, "userRepository");
                    return (T) new PrimeTagPredicate(userSessionRepository2);
                }
                case 7 -> {
                    AgentApi agentApi4 = this.singletonComponent.agentApi();
                    return (T) new SessionRepository(agentApi4);
                }
                case 8 -> {
                    // Pulls the memoized id 9 service, so this repository shares one service with
                    // any other holder of id 9.
                    OrderDetailsService orderDetailsService = this.activityRetainedComponent.orderDetailsServiceProvider.get();
                    Intrinsics.checkNotNullParameter(orderDetailsService, "orderDetailsRepository");
                    return (T) new OrderDetailsRepositoryImpl(orderDetailsService);
                }
                case 9 -> {
                    AgentApi agentApi5 = this.singletonComponent.agentApi();
                    return (T) new OrderDetailsService(agentApi5);
                }
                case 10 -> {
                    OrderHistoryService orderHistoryService = this.activityRetainedComponent.orderHistoryServiceProvider.get();
                    UserSessionRepository userSessionRepository3 = this.singletonComponent.userRepository.get();
                    // Both checks run only after both values have been fetched.
                    Intrinsics.checkNotNullParameter(orderHistoryService, "orderHistoryRepository");
                    Intrinsics.checkNotNullParameter(userSessionRepository3, "userRepository");
                    return (T) new CustomerOrderHistoryRepository(orderHistoryService, userSessionRepository3);
                }
                case 11 -> {
                    AgentApi agentApi6 = this.singletonComponent.agentApi();
                    return (T) new OrderHistoryService(agentApi6);
                }
                case 12 -> {
                    // Has no dependencies; memoization still keeps it to one instance per
                    // component.
                    return (T) new DefaultPriceRule();
                }
                case 13 -> {
                    // The location fetcher comes from a static helper on the singleton component
                    // rather than from a provider field.
                    LocationProvider locationFetcher = AppComponent.provideLocationFetcher(this.singletonComponent);
                    UserSessionRepository userSessionRepository4 = this.singletonComponent.userRepository.get();
                    Intrinsics.checkNotNullParameter(userSessionRepository4, "userRepository");
                    return (T) new LocationFetcher(locationFetcher, userSessionRepository4);
                }
                case 14 -> {
                    // Builds OrderUseCase from seven parts. The item and cart repositories, device
                    // identifier and feature flags are created fresh here, while the prime
                    // predicate (id 6) and the order repository (id 2) come from memoized
                    // providers.
                    UserSessionRepository userSessionRepository5 = this.singletonComponent.userRepository.get();
                    // activityRetainedComponent.singletonComponent is the same object as
                    // this.singletonComponent, since the constructor passes one singleton to every
                    // SwitchingProvider.
                    ItemDao agentDao = AppComponent.itemDao(this.activityRetainedComponent.singletonComponent);
                    ItemRepository itemRepository = new ItemRepository(agentDao);
                    CartRepository cartRepository = new CartRepository(itemRepository);
                    RevisitLogStore logVisitRepository = this.singletonComponent.revisitLogStoreProvider.get();
                    Context context = this.singletonComponent.appContextHolder.context;
                    // Throws NullPointerException on a missing context before the device
                    // identifier is built.
                    Preconditions.checkNotNullFromProvides(context);
                    BazaarDeviceIdentifierImpl deviceIdentifier = new BazaarDeviceIdentifierImpl(context);
                    // Calling getClass() makes a null platformModule fail here.
                    this.singletonComponent.platformModule.getClass();
                    FeatureFlags featureFlags = new FeatureFlags();
                    Predicate predicate = this.activityRetainedComponent.primePredicateProvider.get();
                    OrderRepository orderRepository = this.activityRetainedComponent.orderRepositoryProvider.get();
                    // These checks run only after every dependency has been fetched, so a null
                    // value does not stop the others from being created first.
                    Intrinsics.checkNotNullParameter(userSessionRepository5, "userRepository");
                    Intrinsics.checkNotNullParameter(logVisitRepository, "logVisitRepository");
                    Intrinsics.checkNotNullParameter(predicate, "checkIfPrimeAgentUseCase");
                    Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
                    return (T) new OrderUseCase(userSessionRepository5, cartRepository, logVisitRepository, deviceIdentifier, featureFlags, predicate, orderRepository);
                }
                case 15 -> {
                    app.promo.VolumetricDiscountStore promoSource3 = this.activityRetainedComponent.promoSourceProvider.get();
                    Intrinsics.checkNotNullParameter(promoSource3, "promoRepository");
                    return (T) new VolumetricDiscountProviderImpl(promoSource3);
                }
                case 16 -> {
                    AgentApi agentApi7 = this.singletonComponent.agentApi();
                    UserSessionRepository userSessionRepository6 = this.singletonComponent.userRepository.get();
                    // Shares the id 4 promo source with ids 3, 5 and 15.
                    app.promo.VolumetricDiscountStore promoSource4 = this.activityRetainedComponent.promoSourceProvider.get();
                    Intrinsics.checkNotNullParameter(userSessionRepository6, "userRepository");
                    Intrinsics.checkNotNullParameter(promoSource4, "promoRepository");
                    return (T) new ProductSearchPager(agentApi7, userSessionRepository6, promoSource4);
                }
                case 17 -> {
                    AgentApi agentApi8 = this.singletonComponent.agentApi();
                    return (T) new ServiceHolder(agentApi8);
                }
            }
            // Reached only for an id outside 0 to 17, since every case returns; the error carries
            // that id.
            throw new AssertionError(this.providerId);
        }
    }
}
