package tracking;

import android.app.Service;

import com.tech.bazaar.agent.common.service.location.LocationBackgroundService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import service.ServiceInjector;

/**
 * Injecting base of the location service: on creation it asks the application's component for a
 * service component and lets it fill the service's injected fields, once.
 */
public abstract class BackgroundService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Fields are filled before the service's own onCreate runs.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).injectLocationBackgroundService((LocationBackgroundService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
