package service;

import com.tech.bazaar.agent.common.service.location.LocationBackgroundService;

/**
 * generatedComponent() of the location service is cast to this type to fill its injected fields.
 */
public interface ServiceInjector {
    void injectLocationBackgroundService(LocationBackgroundService locationBackgroundService);
}
