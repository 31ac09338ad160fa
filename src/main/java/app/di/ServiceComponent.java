/*
 * Fills the location background service's fields from the AppComponent. It takes the location DAO
 * from the Room database and wraps the agent API and user session in a `LocationRepository`. DAO,
 * repository and session are then combined into the `LocationTracker` set as the service's use
 * case. Null checks throw before a missing database, DAO or session reaches the tracker.
 */
package app.di;

import app.location.LocationRepository;
import app.location.usecase.LocationTracker;
import kotlin.jvm.internal.Intrinsics;
import app.session.UserSessionRepository;
import app.storage.dao.LocationDao;
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService;
import com.tech.bazaar.agent.data.source.local.storage.room.database.BazaarAgentDatabase;

import dagger.internal.Preconditions;

public final class ServiceComponent extends ServiceComponentBase {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectLocationBackgroundService(LocationBackgroundService locationBackgroundService) {
        BazaarAgentDatabase bazaarAgentDatabase = this.appComponent.bazaarAgentDatabaseProvider.get();
        // `Intrinsics.checkNotNull` throws a `NullPointerException` naming the variable if the
        // provider gave null.
        Intrinsics.checkNotNull(bazaarAgentDatabase, "bazaarAgentDatabase");
        LocationDao locationDao = bazaarAgentDatabase.locationDao();
        Preconditions.checkNotNullFromProvides(locationDao);
        // The session provider is read here unchecked and again below with a null check, so
        // repository and tracker each get their own provider result.
        LocationRepository locationRepository = new LocationRepository(this.appComponent.agentApi(), this.appComponent.userRepository.get());
        UserSessionRepository userRepository = this.appComponent.userRepository.get();
        Intrinsics.checkNotNull(userRepository, "userRepository");
        locationBackgroundService.locationUseCase = new LocationTracker(locationDao, locationRepository, userRepository);
        locationBackgroundService.appEvents = this.appComponent.analyticsTracker();
        locationBackgroundService.sharedHelper = this.appComponent.configStoreProvider.get();
    }
}
