/*
 * Builds the app-wide dependency component lazily and injects the running application with it
 * once, when onCreate starts. The component manager keeps the supplier below and hands out the
 * component it builds. generatedComponent passes that component through, and onCreate casts it to
 * ComponentInjector to inject this instance before the base class's start-up code runs.
 */
package app.di;

import app.application.BazaarApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dependency.DependencyModule;
import app.context3.ContextHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import convert.DateConverter;
import format.DurationFormatter;
import utilsconfig.UtilsModule;
import agentconfig.AgentModule;
import promo.PromoStateHolder;
import sessionconfig.SessionModule;
import com.tech.bazaar.agent.app.AppApplication;

public abstract class HiltApplication extends BazaarApplication implements GeneratedComponentManager<Object> {
    /**
     * Set to true before inject is called, so a second onCreate on the same instance skips the
     * injection branch and goes straight to the base onCreate.
     */
    public boolean injected = false;
    /**
     * The supplier builds the whole singleton component. Arguments must follow
     * AppComponent's constructor order, which takes two DateConverter and two
     * DurationFormatter instances in separate positions.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            ContextHolder contextHolder = new ContextHolder(HiltApplication.this);
            DateConverter dateConverter = new DateConverter();
            DurationFormatter durationFormatter = new DurationFormatter();
            PromoStateHolder promoStateHolder = new PromoStateHolder();
            DurationFormatter formatter = new DurationFormatter();
            DateConverter verificationDate = new DateConverter();
            DependencyModule configHolder = new DependencyModule(0);
            AgentModule preferencesStore = new AgentModule();
            UtilsModule logConfig = new UtilsModule();
            SessionModule verificationModule = new SessionModule();
            // Positions one and two take dateConverter and durationFormatter, and positions five
            // and six take formatter and verificationDate. Each pair shares its types, so swapping
            // two of them still compiles; check any change against AppComponent's constructor.
            return new AppComponent(dateConverter, durationFormatter, contextHolder, promoStateHolder, formatter, verificationDate, configHolder, preferencesStore, logConfig, verificationModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        // Returns the component the manager holds, which the supplier above creates on first use;
        // onCreate depends on this call to get the injector.
        return componentManager.generatedComponent();
    }

    // Injects the application only once, before the base onCreate runs.
    @Override
    public void onCreate() {
        // The cast to AppApplication inside this branch works only when the running instance is an
        // AppApplication; any other subclass fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((AppApplication) this);
        }
        super.onCreate();
    }
}
