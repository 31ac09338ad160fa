package app.bootstrap;

import android.app.Application;

import app.context3.ContextHolder;
import appcontext.ApplicationResolver;
import inject.ApplicationModule;
import dagger.internal.Preconditions;

/** Exposes the Application instance. */
public final class ApplicationProvider implements ApplicationModule {

    /**
     * Resolves the Application from the holder's context and passes it to Preconditions.checkNotNullFromProvides before returning
     * it.
     */
    public static Application provideApplication(ContextHolder contextHolder) {
        Application application = ApplicationResolver.getApplication(contextHolder.context);
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
