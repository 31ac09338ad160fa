/*
 * Builds and caches the app-wide object graph: two Room databases, the OkHttp and Retrofit
 * clients, and the session, analytics, MoEngage and location objects. The constructor wraps one
 * SwitchingProvider for each index from 0 to 32 in DoubleCheck, so nothing is built until that
 * field's get() is first called, and the object then lives as long as this component.
 * SwitchingProvider.get builds one binding per index and reaches back into the parent's provider
 * fields for what it needs, so a single get() can pull a long chain. For example, the main
 * Retrofit pulls the OkHttp client, which pulls the session, flags, base URLs and token
 * authenticator. The instance and static helpers build short-lived repositories, APIs and the
 * application's worker factory on top of those cached objects.
 */
package app.di;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import app.location.LocationRepository;
import app.location.usecase.LocationTracker;
import com.tech.bazaar.agent.common.receiver.TimeChangeReceiver;
import com.tech.bazaar.agent.common.receiver.TimeChangeReceiverInjector;
import com.tech.bazaar.agent.common.service.location.UploadLocationWorker;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import agentconfig.AgentModule;
import agentload.AgentLoadDbFactory;
import agentload.AgentLoadDependencies;
import collection.api.CashLimitService;
import app.store2.StoreLocalSource;
import app.store2.StoreDao;
import agentload.di.AgentLoadDbFactoryImpl;
import agentload.di.AgentLoadDependenciesImpl;
import agentload.local.AgentLoadLocalSource;
import app.collection.CollectionRemoteSourceImpl;
import app.collection.CollectionRepositoryImpl;
import remote.RemoteStoreDataSourceImpl;
import agentload.repository.AgentLoadRepositoryImpl;
import app.store.flow.StoreDataSourceImpl;
import agent.common.text.TextProvider;
import app.agent.analytics.AgentEventTracker;
import app.agent.ApiUrlsProvider;
import app.agent.AppConfigImpl;
import app.agent.FeatureFlagImpl;
import app.agent.LogoutCallback;
import app.agent.LogoutCallbackImpl;
import app.agent.SessionImpl;
import app.agent.analytics.AnalyticsHolder;
import app.agent.analytics.AnalyticsLogger;
import analytics.AnalyticsInitializer;
import app.agent.api.AgentApi;
import app.bootstrap.ApplicationProvider;
import core.DeviceMetaData;
import app.core.RootBeerHolder;
import app.session.UserSessionRepository;
import app.storage.dao.ItemDao;
import app.storage.dao.LocationDao;
import app.ui.DateUtils;
import app.context3.ContextHolder;
import authenticator.AccessTokenAuthenticator;
import app.cashlimit.CashLimitStore;
import certinterceptor.CertTransparencyInterceptor;
import certlog.CertTransparencyLogger;
import certtransparency.CertTransparencyConfig;
import certtransparency.CertTransparencyPolicy;
import kotlin.collections.CollectionsKt;
import convert.DateConverter;
import retrofit2.converter.moshi.MoshiConverterFactory;
import crypto.Crypto;
import cryptofactory.CryptoFactory;
import dependency.DependencyModule;
import device.DeviceInfoReader;
import network.NetworkFailureLogger;
import featureflag.FeatureFlags;
import format.DurationFormatter;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import javax.inject.Provider;
import net.quameren.ApiFailureInterceptor;
import net.quameren.AuthInterceptor;
import net.quameren.ConnectivityInterceptor;
import app.agent.LocationProvider;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import moengage.MoEngageEventLogger;
import engagement.MoEngageHelper;
import engagement.MoEngageInitializer;
import network.ApiClient;
import network.CertTransparencyHostConfig;
import network.ConverterFactories;
import network.NoOpInterceptor;
import network.TokenProvider;
import networkconfig.BaseUrls;
import networkconfig.CertTransparencyFlagProvider;
import networkconfig.FailureLogger;
import networkconfig.NetworkDependencies;
import promo.PromoStateHolder;
import refresh.RefreshService;
import retrofit2.Retrofit;
import logvisit.RevisitLogStore;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.squareup.moshi.Moshi;
import sessionconfig.SessionModule;
import store.StoreRepositoryImpl;
import tracking.EventTrackerWrapper;
import useragent.UserAgentInterceptor;
import utilsconfig.UtilsModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import app.firestore.settings.FirestoreHolder;
import app.zone.ZoneIdProvider;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.app.AppApplication;
import com.tech.bazaar.agent.common.Keys;
import com.tech.bazaar.agent.data.source.local.storage.room.database.BazaarAgentDatabase;
import com.tech.bazaar.agent.ui.dialog.DialogLauncher;
import com.tech.bazaar.baload.data.local.database.AgentLoadDatabase;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/**
 * Implements TimeChangeReceiverInjector so the time-change receiver gets its analytics tracker
 * from this component.
 */
public final class AppComponent extends ActivityComponentBase implements TimeChangeReceiverInjector {
    /**
     * Handed to every new holder that retainedComponentBuilder and serviceComponentBuilder create,
     * so each of them wraps this one component.
     */
    public final AppComponent self = this;
    public final DurationFormatter module;
    public final ContextHolder appContextHolder;
    /**
     * Points at the same ContextHolder object as appContextHolder; the constructor assigns both
     * fields from one argument.
     */
    public final ContextHolder appModule;
    /**
     * Passed to CryptoFactory.create whenever a Crypto is needed: in case 0, in case 17 and in
     * analyticsLogger. Each of those places makes its own create call.
     */
    public final DateConverter cryptoProvider;
    public final PromoStateHolder platformModule;
    public final UtilsModule utilsModule;
    public final DependencyModule dependencyModule;
    public final SessionModule sessionModule;
    public final AgentModule agentModule;
    public final DateConverter retrofitModule;
    public final DurationFormatter userModule;
    /**
     * Each Provider field below is a DoubleCheck around a SwitchingProvider, and the constructor
     * assigns each one once. The first get() builds the object and later calls return that same
     * instance. The fields are not final, so anything that reassigns one changes what later
     * lookups in SwitchingProvider see.
     */
    public Provider<CashLimitStore> configStoreProvider;
    public Provider<UserSessionRepository> userRepository;
    public Provider<MixpanelAPI> mixpanelApiProvider;
    public Provider<DeviceInfoReader> deviceSecurityProvider;
    public Provider<RootBeerHolder> rootDetectionProvider;
    public Provider<DateUtils> dateUtilsProvider;
    public Provider<MoEngageEventLogger> moEngageEventLoggerProvider;
    public Provider<AnalyticsInitializer> analyticsTrackerProvider;
    public Provider<MoEngageInitializer> moEngageSdkProvider;
    public Provider<LogoutCallbackImpl> logoutCallbackProvider;
    public Provider<MoEngageHelper> moEngageHelperProvider;
    public Provider<BazaarAgentDatabase> bazaarAgentDatabaseProvider;
    public Provider<ConnectivityInterceptor> noConnectionInterceptorProvider;
    public Provider<SessionImpl> sessionManagerProvider;
    public Provider<AnalyticsHolder> appEventLoggerProvider;
    public Provider<NetworkDependencies> dependenciesProvider;
    public Provider<FailureLogger> networkFailureLoggerProvider;
    public Provider<AgentEventTracker> eventTrackerProvider;
    public Provider<CertTransparencyFlagProvider> certTransparencyFlagProvider;
    public Provider<BaseUrls> baseUrlsProvider;
    public Provider<RefreshService> refreshApiProvider;
    public Provider<AccessTokenAuthenticator> authenticatorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitMainProvider;
    public Provider<Retrofit> retrofitSecureProvider;
    public Provider<AgentLoadDependencies> agentLoadDependenciesProvider;
    public Provider<AgentLoadDbFactory> agentLoadDbFactoryProvider;
    public Provider<AgentLoadDatabase> agentLoadDatabaseProvider;
    public Provider<TextProvider> zoneProvider;
    public Provider<LocationProvider> locationManagerProvider;
    public Provider<DeviceMetaData> deviceInfoProvider;
    public Provider<RevisitLogStore> revisitLogStoreProvider;
    public Provider<FirestoreHolder> firebaseHelper;

    public AppComponent(DateConverter retrofitModule, DurationFormatter userModule,
                        ContextHolder appContextHolder, PromoStateHolder platformModule, DurationFormatter module,
                        DateConverter cryptoProvider, DependencyModule dependencyModule, AgentModule agentModule,
                        UtilsModule utilsModule, SessionModule sessionModule) {
        this.module = module;
        this.appContextHolder = appContextHolder;
        this.appModule = appContextHolder;
        this.cryptoProvider = cryptoProvider;
        this.platformModule = platformModule;
        this.utilsModule = utilsModule;
        this.dependencyModule = dependencyModule;
        this.sessionModule = sessionModule;
        this.agentModule = agentModule;
        this.retrofitModule = retrofitModule;
        this.userModule = userModule;
        // The order of these assignments does not matter. SwitchingProvider reads the parent's
        // fields only inside get(), and the constructor calls no get(), so every field is set
        // before any binding is built. The number passed is the case in SwitchingProvider.get, not
        // the field's position; for example, configStoreProvider is case 2 and userRepository is
        // case 1.
        this.configStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.userRepository = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.mixpanelApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.deviceSecurityProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.rootDetectionProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.dateUtilsProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.moEngageEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.moEngageSdkProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.logoutCallbackProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.moEngageHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.bazaarAgentDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.noConnectionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
        this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 16));
        this.appEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.dependenciesProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
        this.networkFailureLoggerProvider = DoubleCheck.provider(new SwitchingProvider(this, 18));
        this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.certTransparencyFlagProvider = DoubleCheck.provider(new SwitchingProvider(this, 20));
        this.baseUrlsProvider = DoubleCheck.provider(new SwitchingProvider(this, 21));
        this.refreshApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
        this.authenticatorProvider = DoubleCheck.provider(new SwitchingProvider(this, 22));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.retrofitMainProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
        this.retrofitSecureProvider = DoubleCheck.provider(new SwitchingProvider(this, 24));
        this.agentLoadDependenciesProvider = DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.agentLoadDbFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 25));
        this.agentLoadDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.zoneProvider = DoubleCheck.provider(new SwitchingProvider(this, 28));
        this.locationManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider(this, 30));
        this.revisitLogStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 31));
        this.firebaseHelper = DoubleCheck.provider(new SwitchingProvider(this, 32));
    }

    /**
     * Reads the DAO from the cached encrypted database of case 11, so repeated calls return DAOs
     * of one database. checkNotNullFromProvides throws if the DAO comes back null.
     */
    public static ItemDao itemDao(AppComponent component) {
        BazaarAgentDatabase database = component.bazaarAgentDatabaseProvider.get();
        ItemDao dao = database.itemDao();
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    /**
     * Builds a new DialogLauncher on each call from the application context and that context's
     * Resources. It throws before getResources if the holder's context is null.
     */
    public static DialogLauncher dialogFactory(AppComponent component) {
        Context context = component.appContextHolder.context;
        Preconditions.checkNotNullFromProvides(context);
        Resources resources = context.getResources();
        return new DialogLauncher(context, resources);
    }

    /**
     * The one location provider of the process (case 29), for the location fetcher.
     */
    public static LocationProvider provideLocationFetcher(AppComponent component) {
        return component.locationManagerProvider.get();
    }

    /**
     * The same location provider, for the screens that show the agent's position.
     */
    public static LocationProvider locationProvider(AppComponent component) {
        return component.locationManagerProvider.get();
    }

    /**
     * Builds a fresh AppConfigImpl on each call, separate from the cached one of case 15. It
     * shares the cached session (case 16) and analytics holder (case 17), but gets its own
     * NetworkFailureLogger and two new FeatureFlags instances.
     */
    public static AppConfigImpl appConfig(AppComponent component) {
        return new AppConfigImpl(component.sessionManagerProvider.get(), component.appEventLoggerProvider.get(),
                new NetworkFailureLogger(new FeatureFlags()), new FeatureFlags());
    }

    @Override
    public final SingletonHolder retainedComponentBuilder() {
        return new SingletonHolder(self);
    }

    @Override
    public final UserSessionRepository getUserRepository() {
        // The first call builds the session repository (case 1), which first builds the config
        // store (case 2) and a coroutine scope for it.
        return userRepository.get();
    }

    @Override
    public final void inject(AppApplication application) {
        // Each get() here builds its binding on first use. Case 0 pulls the session repository,
        // Mixpanel, root detection with its device reader, date utilities and the MoEngage event
        // logger.
        application.analyticsInitializer = analyticsTrackerProvider.get();
        application.moEngageInitializer = moEngageSdkProvider.get();
        application.mixpanelAPI = mixpanelApiProvider.get();
        application.fireBaseGet = firebaseHelper.get();
        // analyticsTracker() goes through case 15. The first time, building that AppConfigImpl
        // also builds the session (case 16) and the analytics holder (case 17).
        application.appEvents = analyticsTracker();
        application.configStore = configStoreProvider.get();
        // UploadLocationWorker gets the same location use case the location service gets.
        Provider<WorkerAssistedFactory<? extends ListenableWorker>> uploadLocationWorker = () -> (context, parameters) -> {
            LocationDao locationDao = bazaarAgentDatabaseProvider.get().locationDao();
            LocationRepository locationRepository = new LocationRepository(agentApi(), userRepository.get());
            return new UploadLocationWorker(context, parameters, new LocationTracker(locationDao, locationRepository, userRepository.get()));
        };
        // The key is the worker's fully qualified class name, which the Hilt worker factory
        // compares with the class name WorkManager asks for. Renaming UploadLocationWorker without
        // changing this string means the name would no longer match this entry.
        com.google.common.collect.ImmutableMap workerFactories = com.google.common.collect.ImmutableMap.of(
                "com.tech.bazaar.agent.common.service.location.UploadLocationWorker", uploadLocationWorker);
        // provideFactory wraps the name-to-factory map in the Hilt worker factory stored on the
        // application.
        application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    @Override
    public final void injectTimeChangeReceiver(TimeChangeReceiver timeChangeReceiver) {
        // Taken from the cached network dependencies in the same way as application.appEvents in
        // inject.
        timeChangeReceiver.appEvents = analyticsTracker();
    }

    @Override
    public final com.google.common.collect.ImmutableSet getDisableFragmentGetContextFix() {
        // An empty set, so no entries are listed for this Hilt option.
        return com.google.common.collect.ImmutableSet.of();
    }

    /**
     * Returns a new holder on every call, like retainedComponentBuilder.
     */
    @Override
    public final AppComponentHolder serviceComponentBuilder() {
        return new AppComponentHolder(self);
    }

    /**
     * The event tracker the network dependencies hold (case 15), one for the whole process.
     */
    public final AgentEventTracker analyticsTracker() {
        AgentEventTracker eventTracker = dependenciesProvider.get().eventTracker();
        Preconditions.checkNotNullFromProvides(eventTracker);
        return eventTracker;
    }

    /**
     * Makes a new Crypto and a new AnalyticsLogger on every call; nothing here is cached.
     */
    public final AnalyticsLogger analyticsLogger() {
        Crypto crypto = CryptoFactory.create(cryptoProvider);
        return new AnalyticsLogger(crypto);
    }

    public final AgentApi agentApi() {
        // apiClient() makes a new ApiClient around the cached main Retrofit (case 12), and
        // create() makes a new AgentApi proxy on every call. The first call of all also builds the
        // OkHttp client chain behind that Retrofit.
        AgentApi agentApi = apiClient().retrofit.create(AgentApi.class);
        Preconditions.checkNotNullFromProvides(agentApi);
        return agentApi;
    }

    /**
     * The first use builds a chain: case 25 pulls case 26, and case 26 calls apiClient(), which
     * builds both Retrofit clients and the shared OkHttp client. The repository and its two
     * sources are new on every call; the factory, database and zone provider are cached.
     */
    public final AgentLoadRepositoryImpl agentLoadRepository() {
        AgentLoadDbFactory factory = agentLoadDbFactoryProvider.get();
        // Unchecked narrowing cast. If the factory's service is not a CashLimitService, this
        // throws ClassCastException.
        CashLimitService service = (CashLimitService) factory.service();
        Preconditions.checkNotNullFromProvides(service);
        RemoteStoreDataSourceImpl remoteSource = new RemoteStoreDataSourceImpl(service);
        AgentLoadDatabase agentLoadDatabase = agentLoadDatabaseProvider.get();
        StoreLocalSource agentLoadDao = agentLoadDatabase.agentLoadDao();
        Preconditions.checkNotNullFromProvides(agentLoadDao);
        AgentLoadLocalSource localSource = new AgentLoadLocalSource(agentLoadDao);
        // This is case 28, a ZoneIdProvider built over the session repository.
        TextProvider zoneProvider = this.zoneProvider.get();
        return new AgentLoadRepositoryImpl(remoteSource, localSource, zoneProvider);
    }

    /**
     * Uses the same remote and local sources as agentLoadRepository, plus a store source over the
     * database's store DAO. Both get() calls on agentLoadDatabaseProvider return the one cached
     * database, so the two DAOs belong to one Room instance.
     */
    public final StoreRepositoryImpl storeRepository() {
        AgentLoadDbFactory factory = agentLoadDbFactoryProvider.get();
        CashLimitService service = (CashLimitService) factory.service();
        Preconditions.checkNotNullFromProvides(service);
        RemoteStoreDataSourceImpl remoteSource = new RemoteStoreDataSourceImpl(service);
        AgentLoadDatabase agentLoadDatabase = agentLoadDatabaseProvider.get();
        StoreLocalSource agentLoadDao = agentLoadDatabase.agentLoadDao();
        Preconditions.checkNotNullFromProvides(agentLoadDao);
        AgentLoadLocalSource localSource = new AgentLoadLocalSource(agentLoadDao);
        AgentLoadDatabase agentLoadDatabase2 = agentLoadDatabaseProvider.get();
        StoreDao storeDao = agentLoadDatabase2.storeDao();
        Preconditions.checkNotNullFromProvides(storeDao);
        StoreDataSourceImpl storeTaskSource = new StoreDataSourceImpl(storeDao);
        TextProvider agentZoneProvider = this.zoneProvider.get();
        return new StoreRepositoryImpl(remoteSource, localSource, storeTaskSource, agentZoneProvider);
    }

    /**
     * Builds new local and remote sources on each call: the collections of the agent-load
     * database, and the fulfilment through the factory's CashLimitService.
     */
    public final CollectionRepositoryImpl provideZoneRepository() {
        AgentLoadDatabase agentLoadDatabase = agentLoadDatabaseProvider.get();
        StoreLocalSource agentLoadDao = agentLoadDatabase.agentLoadDao();
        Preconditions.checkNotNullFromProvides(agentLoadDao);
        AgentLoadLocalSource localSource = new AgentLoadLocalSource(agentLoadDao);
        AgentLoadDbFactory factory = agentLoadDbFactoryProvider.get();
        CashLimitService service = (CashLimitService) factory.service();
        Preconditions.checkNotNullFromProvides(service);
        CollectionRemoteSourceImpl remoteSource = new CollectionRemoteSourceImpl(service);
        return new CollectionRepositoryImpl(localSource, remoteSource, zoneProvider.get());
    }

    /**
     * Returns a new ApiClient on each call around the main Retrofit. Both Retrofit providers are
     * cached, so repeated calls reuse the same Retrofit and OkHttp objects.
     */
    public final ApiClient apiClient() {
        Retrofit retrofitMain = retrofitMainProvider.get();
        Retrofit retrofitSecure = retrofitSecureProvider.get();
        return new ApiClient(retrofitMain);
    }

    // Builds the binding that belongs to the given index.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read on every get(), so the provider uses whatever the parent's fields hold at the
         * moment it builds.
         */
        public final AppComponent parent;
        /**
         * Selects the case in get(). The AppComponent constructor passes each value from 0 to 32
         * exactly once.
         */
        public final int providerIndex;

        public SwitchingProvider(AppComponent appComponent, int providerIndex) {
            this.parent = appComponent;
            this.providerIndex = providerIndex;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each case builds a new object, and the DoubleCheck wrapper in AppComponent keeps
            // that result for its field. The unchecked cast to T depends on each index being
            // paired with a field of the matching type; for example, case 21 returns an
            // ApiUrlsProvider into the BaseUrls field, and case 20 returns a FeatureFlagImpl into
            // the CertTransparencyFlagProvider field.
            switch (providerIndex) {
                case 0: {
                    // The analytics initializer. Its get() calls build, on first use, cases 1
                    // (with 2), 3, 4 (with 5), 6 and 7.
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    Crypto crypto = CryptoFactory.create(parent.cryptoProvider);
                    UserSessionRepository bazaarUserRepository = parent.userRepository.get();
                    MixpanelAPI mixpanelAPI = parent.mixpanelApiProvider.get();
                    RootBeerHolder rootDetection = parent.rootDetectionProvider.get();
                    DateUtils dateUtils = parent.dateUtilsProvider.get();
                    MoEngageEventLogger moEngageEventLogger = parent.moEngageEventLoggerProvider.get();
                    return (T) new AnalyticsInitializer(context, crypto, bazaarUserRepository, mixpanelAPI, rootDetection,
                            dateUtils, moEngageEventLogger);
                }
                case 1: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    CashLimitStore configStore = parent.configStoreProvider.get();
                    // The SupervisorJob keeps one failing child coroutine from cancelling its
                    // siblings, and Dispatchers.IO runs the children off the main thread. Because
                    // this case runs once, the session repository holds the single scope made
                    // here.
                    CoroutineScope applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
                    return (T) new UserSessionRepository(context, configStore, applicationScope);
                }
                case 2: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    Gson gson = new Gson();
                    // The config store gets its own new Gson, as does the revisit log store in
                    // case 31.
                    return (T) new CashLimitStore(context, gson);
                }
                case 3: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    // The token comes from a string resource, and MixpanelAPI.getInstance returns
                    // the library's instance for that context and token.
                    MixpanelAPI instance = MixpanelAPI.getInstance(context, context.getString(R.string.mix_panel_token), false);
                    return (T) instance;
                }
                case 4: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    // Root detection needs the device reader of case 5, which is built here on
                    // first use.
                    DeviceInfoReader deviceInfoReader = parent.deviceSecurityProvider.get();
                    return (T) new RootBeerHolder(context, deviceInfoReader);
                }
                case 5: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new DeviceInfoReader(context);
                }
                case 6:
                    return (T) new DateUtils();
                case 7: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new MoEngageEventLogger(context);
                }
                case 8: {
                    // ApplicationProvider turns the context holder into the Application object
                    // that the MoEngage classes take.
                    Application application = ApplicationProvider.provideApplication(parent.appContextHolder);
                    return (T) new MoEngageInitializer(application);
                }
                case 9:
                    return (T) new LogoutCallbackImpl();
                case 10: {
                    Application application = ApplicationProvider.provideApplication(parent.appContextHolder);
                    return (T) new MoEngageHelper(application);
                }
                case 11: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    // The key from Keys is turned into SQLCipher passphrase bytes, and
                    // SupportFactory makes Room open the file through SQLCipher instead of plain
                    // SQLite. Every later open of this file needs the same key.
                    char[] keyChars = Keys.INSTANCE.cipherKey().toCharArray();
                    byte[] keyBytes = SQLiteDatabase.getBytes(keyChars);
                    SupportFactory factory = new SupportFactory(keyBytes, null, false);
                    RoomDatabase.Builder<BazaarAgentDatabase> builder = Room.databaseBuilder(context, BazaarAgentDatabase.class, "BazaarAgentDatabase");
                    builder.openHelperFactory(factory);
                    // Migrations are registered one by one, and Room chains them from the file's
                    // version to the current one. If no registered path exists,
                    // fallbackToDestructiveMigration drops and recreates the tables, and the
                    // stored rows are lost. A file with a newer version than the code is also
                    // wiped on downgrade.
                    builder.addMigrations(BazaarAgentDatabase.FIRST_MIGRATION);
                    builder.addMigrations(BazaarAgentDatabase.SECOND_MIGRATION);
                    builder.addMigrations(BazaarAgentDatabase.THIRD_MIGRATION);
                    builder.addMigrations(BazaarAgentDatabase.FOURTH_MIGRATION);
                    builder.addMigrations(BazaarAgentDatabase.FIFTH_MIGRATION);
                    builder.addMigrations(BazaarAgentDatabase.SIXTH_MIGRATION);
                    builder.fallbackToDestructiveMigration();
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                    return (T) builder.build();
                }
                case 12: {
                    OkHttpClient okHttpClient = parent.okHttpClientProvider.get();
                    BaseUrls baseUrls = parent.baseUrlsProvider.get();
                    // ConverterFactories.json() supplies the Moshi instance. The main Retrofit
                    // (here) and the secure Retrofit (case 24) differ only in base URL and share
                    // one OkHttp client.
                    Moshi jsonFormat = ConverterFactories.json();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(baseUrls.mainUrl());
                    builder.client(okHttpClient);
                    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(jsonFormat);
                    builder.addConverterFactory(converterFactory);
                    return (T) builder.build();
                }
                case 13: {
                    // Builds the shared OkHttp client. The first use pulls cases 14, 15, 18, 19,
                    // 20, 21 and 22, and case 22 in turn pulls case 23.
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // At level NONE the logging interceptor logs neither headers nor bodies.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                    loggingInterceptor.setLevel(level);
                    ConnectivityInterceptor noConnectionInterceptor = parent.noConnectionInterceptorProvider.get();
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    // The session comes from the network dependencies of case 15, not from
                    // sessionManagerProvider. The token provider, and through it the auth
                    // interceptor, reads from that object.
                    SessionImpl sessionManager = dependencies.sessionManager();
                    Preconditions.checkNotNullFromProvides(sessionManager);
                    TokenProvider tokenProvider = new TokenProvider(sessionManager);
                    AuthInterceptor authInterceptor = new AuthInterceptor(tokenProvider);
                    FailureLogger failureLogger = parent.networkFailureLoggerProvider.get();
                    AgentEventTracker eventTracker = parent.eventTrackerProvider.get();
                    EventTrackerWrapper trackerWrapper = new EventTrackerWrapper(eventTracker);
                    ApiFailureInterceptor apiFailureInterceptor = new ApiFailureInterceptor(failureLogger, trackerWrapper);
                    CertTransparencyFlagProvider certTransparencyFlagProvider = parent.certTransparencyFlagProvider.get();
                    BaseUrls baseUrls = parent.baseUrlsProvider.get();
                    Interceptor certificateInterceptor;
                    // When the certificate-transparency flag is off, a NoOpInterceptor fills the
                    // slot. When it is on, the host config fills a CertTransparencyConfig from the
                    // base URLs, and its include and exclude lists are copied into sets for the
                    // interceptor.
                    if (!certTransparencyFlagProvider.isEnabled()) {
                        certificateInterceptor = new NoOpInterceptor();
                    } else {
                        CertTransparencyHostConfig hostConfig = new CertTransparencyHostConfig(baseUrls);
                        CertTransparencyConfig config = new CertTransparencyConfig();
                        hostConfig.invoke(config);
                        Set includedHosts = CollectionsKt.toSet(config.includedHosts);
                        Set excludedHosts = CollectionsKt.toSet(config.excludedHosts);
                        CertTransparencyLogger logger = config.logger;
                        boolean failOnError = config.failOnError;
                        CertTransparencyPolicy policy = config.policy;
                        certificateInterceptor = new CertTransparencyInterceptor(includedHosts, excludedHosts, logger,
                                failOnError, policy);
                    }
                    AccessTokenAuthenticator authenticator = parent.authenticatorProvider.get();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The read and connect timeouts are both 70 seconds. The write and call
                    // timeouts stay at OkHttp's defaults.
                    builder.readTimeout(70L, unit);
                    builder.connectTimeout(70L, unit);
                    // OkHttp runs application interceptors on the request in the order they are
                    // added: logging, connectivity, auth, user agent, then failure. It runs them
                    // in reverse on the response, so the failure interceptor sees each response
                    // before the others do.
                    builder.addInterceptor(loggingInterceptor);
                    builder.addInterceptor(noConnectionInterceptor);
                    builder.addInterceptor(authInterceptor);
                    builder.addInterceptor(new UserAgentInterceptor(context));
                    builder.addInterceptor(apiFailureInterceptor);
                    // OkHttp calls the authenticator on a 401 response. The authenticator uses the
                    // refresh service of case 23, whose own client has no authenticator and no
                    // auth interceptor, so a refresh request does not pass back through this one.
                    builder.authenticator(authenticator);
                    // The cache lives in an http_cache folder under the app's cache directory. The
                    // limit below works out to 10 × 1024 × 1024 = 10,485,760 bytes.
                    File cacheDir = new File(context.getCacheDir(), "http_cache");
                    // okhttp3.Cache needs a size: 10 MiB.
                    builder.cache(new Cache(cacheDir, 10L * 1024L * 1024L));
                    // Because it is a network interceptor, the certificate check runs only on
                    // requests that reach the network. It does not run on responses served from
                    // the HTTP cache.
                    builder.addNetworkInterceptor(certificateInterceptor);
                    return (T) builder.build();
                }
                case 14: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ConnectivityInterceptor(context);
                }
                case 15: {
                    // The failure logger and AppConfigImpl (the network dependencies) each get their own
                    // FeatureFlags instance; none is shared.
                    SessionImpl sessionManager = parent.sessionManagerProvider.get();
                    AnalyticsHolder appEventLogger = parent.appEventLoggerProvider.get();
                    FeatureFlags loggerFlags = new FeatureFlags();
                    NetworkFailureLogger networkFailureLogger = new NetworkFailureLogger(loggerFlags);
                    FeatureFlags featureFlags = new FeatureFlags();
                    // dependenciesProvider keeps this one instance typed as NetworkDependencies.
                    // Cases 13 and 18 to 22, and analyticsTracker(), all read from it.
                    return (T) new AppConfigImpl(sessionManager, appEventLogger, networkFailureLogger, featureFlags);
                }
                case 16: {
                    // The session wraps the session repository (case 1) and the logout callback
                    // (case 9).
                    UserSessionRepository userRepository = parent.userRepository.get();
                    LogoutCallback logoutCallback = parent.logoutCallbackProvider.get();
                    return (T) new SessionImpl(userRepository, logoutCallback);
                }
                case 17: {
                    Crypto crypto = CryptoFactory.create(parent.cryptoProvider);
                    return (T) new AnalyticsHolder(crypto);
                }
                case 18: {
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    NetworkFailureLogger networkFailureLogger = dependencies.networkFailureLogger();
                    Preconditions.checkNotNullFromProvides(networkFailureLogger);
                    return (T) networkFailureLogger;
                }
                case 19: {
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    AgentEventTracker eventTracker = dependencies.eventTracker();
                    Preconditions.checkNotNullFromProvides(eventTracker);
                    return (T) eventTracker;
                }
                case 20: {
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    FeatureFlagImpl flagProvider = dependencies.certTransparencyFlagProvider();
                    Preconditions.checkNotNullFromProvides(flagProvider);
                    return (T) flagProvider;
                }
                case 21: {
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    ApiUrlsProvider baseUrls = dependencies.baseUrls();
                    Preconditions.checkNotNullFromProvides(baseUrls);
                    return (T) baseUrls;
                }
                case 22: {
                    // Combines the separate refresh service of case 23, the session from case 15
                    // and a new wrapper around the cached event tracker.
                    RefreshService refreshService = parent.refreshApiProvider.get();
                    NetworkDependencies dependencies = parent.dependenciesProvider.get();
                    SessionImpl sessionManager = dependencies.sessionManager();
                    Preconditions.checkNotNullFromProvides(sessionManager);
                    AgentEventTracker eventTracker = parent.eventTrackerProvider.get();
                    EventTrackerWrapper trackerWrapper = new EventTrackerWrapper(eventTracker);
                    return (T) new AccessTokenAuthenticator(refreshService, sessionManager, trackerWrapper);
                }
                case 23: {
                    // Builds a second, bare OkHttp client that has only the failure interceptor.
                    // It has no connectivity, auth, user-agent or certificate interceptor, no
                    // cache, no authenticator and default timeouts. Because this case is cached,
                    // the RefreshService proxy is created once.
                    Preconditions.checkNotNullFromProvides(parent.appContextHolder.context);
                    BaseUrls baseUrls = parent.baseUrlsProvider.get();
                    Moshi jsonFormat = ConverterFactories.json();
                    FailureLogger failureLogger = parent.networkFailureLoggerProvider.get();
                    AgentEventTracker eventTracker = parent.eventTrackerProvider.get();
                    EventTrackerWrapper trackerWrapper = new EventTrackerWrapper(eventTracker);
                    ApiFailureInterceptor apiFailureInterceptor = new ApiFailureInterceptor(failureLogger, trackerWrapper);
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(baseUrls.mainUrl());
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(apiFailureInterceptor);
                    builder.client(clientBuilder.build());
                    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(jsonFormat);
                    builder.addConverterFactory(converterFactory);
                    Object refreshService = builder.build().create(RefreshService.class);
                    return (T) refreshService;
                }
                case 24: {
                    // Uses the same OkHttp client as case 12, with the secure base URL in place of
                    // the main one.
                    OkHttpClient okHttpClient = parent.okHttpClientProvider.get();
                    BaseUrls baseUrls = parent.baseUrlsProvider.get();
                    Moshi jsonFormat = ConverterFactories.json();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(baseUrls.secureUrl());
                    builder.client(okHttpClient);
                    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(jsonFormat);
                    builder.addConverterFactory(converterFactory);
                    return (T) builder.build();
                }
                case 25: {
                    // The factory comes from the agent-load dependencies of case 26. Building case
                    // 26 the first time calls parent.apiClient().
                    AgentLoadDependencies dependencies = parent.agentLoadDependenciesProvider.get();
                    AgentLoadDbFactoryImpl factory = dependencies.factory();
                    Preconditions.checkNotNullFromProvides(factory);
                    return (T) factory;
                }
                case 26: {
                    ApiClient apiClient = parent.apiClient();
                    return (T) new AgentLoadDependenciesImpl(apiClient);
                }
                case 27: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    // The agent-load database has no migrations and no SQLCipher factory. Any
                    // version change up or down drops and recreates it.
                    RoomDatabase.Builder<AgentLoadDatabase> builder = Room.databaseBuilder(context, AgentLoadDatabase.class, "AgentLoadDatabase");
                    builder.fallbackToDestructiveMigration();
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                    return (T) builder.build();
                }
                case 28: {
                    UserSessionRepository bazaarUserRepository = parent.userRepository.get();
                    // The zone provider reads from the cached session repository.
                    return (T) new ZoneIdProvider(bazaarUserRepository);
                }
                case 29: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new LocationProvider(context);
                }
                case 30: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new DeviceMetaData(context);
                }
                case 31: {
                    Context context = parent.appContextHolder.context;
                    Preconditions.checkNotNullFromProvides(context);
                    Gson gson = new Gson();
                    return (T) new RevisitLogStore(context, gson);
                }
                // One holder for the process: the application points it at Firestore on start.
                case 32:
                    return (T) new FirestoreHolder();
                // Reached only if a SwitchingProvider is given an index outside 0 to 32. The
                // AssertionError carries that index.
                default: {
                    int index = providerIndex;
                    throw new AssertionError(index);
                }
            }
        }
    }
}
