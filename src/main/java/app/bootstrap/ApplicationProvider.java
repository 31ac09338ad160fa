package app.bootstrap;

import android.app.Application;

import app.context3.ContextHolder;
import dagger.hilt.android.internal.Contexts;
import inject.ApplicationModule;
import dagger.internal.Preconditions;

/** Exposes the Application instance. */
public final class ApplicationProvider implements ApplicationModule {

    /**
     * Resolves the Application from the holder's context and passes it to Preconditions.checkNotNullFromProvides before returning
     * it.
     */
    public static Application provideApplication(ContextHolder contextHolder) {
        Application application = Contexts.getApplication(contextHolder.context);
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
