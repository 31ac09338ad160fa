/*
 * Provider that returns one of three session-related dependencies, chosen by an index fixed at
 * construction, from the shared PerfModule or from a singleton.
 */
package perf.di;

import appcore.AppInstance;

import com.google.firebase.perf.session.SessionManager;

import deps.Deferred;

import javax.inject.Provider;

import kotlinx.coroutines.g0_2;

import session.SessionComponent;

/** Supplies the module dependency selected by {@code index}. */
public final class SessionFactory implements Provider {
    public final int index;
    public final PerfModule module;

    public SessionFactory(PerfModule module, int i) {
        this.index = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        int i = this.index;
        PerfModule perfModule = this.module;
        // Index 0 gives the app instance and 1 the deferred session component. Any other index
        // returns the SessionManager singleton. Each value is passed to g0_2.E before it is
        // returned. Only the default path calls getClass, which throws there if the module is
        // null.
        switch (i) {
            case 0:
                AppInstance app = perfModule.firebaseApp;
                g0_2.E(app);
                return app;
            case 1:
                Deferred<SessionComponent> sessions = perfModule.sessionProvider;
                g0_2.E(sessions);
                return sessions;
            default:
                perfModule.getClass();
                SessionManager instance = SessionManager.getInstance();
                g0_2.E(instance);
                return instance;
        }
    }
}
