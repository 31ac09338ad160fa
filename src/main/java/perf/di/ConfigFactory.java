/*
 * Provider that returns one of four configuration dependencies, chosen by an index fixed at
 * construction. Two of them come from the shared PerfModule and two are process-wide singletons.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import deps.Deferred;

import javax.inject.Provider;

import installations.InstallationService;

import kotlinx.coroutines.g0_2;

import remote.RemoteComponent;

import settings.ConfigStore;

/** Supplies the module dependency selected by {@code index}. */
public final class ConfigFactory implements Provider {
    public final int index;
    public final PerfModule module;

    public ConfigFactory(PerfModule module, int i) {
        this.index = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        int i = this.index;
        PerfModule perfModule = this.module;
        // Index 0 gives the ConfigStore singleton, 1 the installations service, and 2 the
        // RemoteConfigManager singleton. Any other index, including negative ones, falls through
        // to the deferred remote component. Each value is passed to g0_2.E before it is returned.
        // The getClass calls throw if the module is null.
        switch (i) {
            case 0:
                perfModule.getClass();
                ConfigStore config = ConfigStore.getInstance();
                g0_2.E(config);
                return config;
            case 1:
                InstallationService installations = perfModule.configProvider;
                g0_2.E(installations);
                return installations;
            case 2:
                perfModule.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                g0_2.E(instance);
                return instance;
            default:
                Deferred<RemoteComponent> remoteConfig = perfModule.remoteConfigProvider;
                g0_2.E(remoteConfig);
                return remoteConfig;
        }
    }
}
