package app.bootstrap;

import android.app.Application;

import app.context3.ContextHolder;
import appcontext.ApplicationResolver;
import inject.ApplicationModule;
import kotlinx.coroutines.g0_2;

/** Exposes the Application instance. */
public final class ApplicationProvider implements ApplicationModule {

    /**
     * Resolves the Application from the holder's context and passes it to g0_2.I before returning
     * it.
     */
    public static Application provideApplication(ContextHolder contextHolder) {
        Application application = ApplicationResolver.getApplication(contextHolder.context);
        g0_2.I(application);
        return application;
    }
}
