package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds one AppComponent, fixed at construction because the field is final.
 */
public final class AppComponentHolder implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    // The service component reads every binding from the AppComponent, so the service itself is not kept.
    @Override
    public AppComponentHolder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceComponent(appComponent);
    }
}
