/*
 * Abstract base with no members tying the service component contract to ServiceInjector.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import service.ServiceInjector;

public abstract class ServiceComponentBase implements ServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
}
