package app.di;

import components.ComponentMarker;
import service.ServiceInjector;

/**
 * Abstract with no body; the concrete component implements ServiceInjector.
 */
public abstract class ServiceComponentBase implements ServiceInjector, ComponentMarker {
}
