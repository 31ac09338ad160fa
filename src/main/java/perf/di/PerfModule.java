/*
 * Holder of the app instance, the installations service and two deferred components. ConfigFactory
 * and SessionFactory read these fields by index to supply dependencies.
 */
package perf.di;

import appcore.AppInstance;

import deps.Deferred;

import installations.InstallationService;

import remote.RemoteComponent;

import session.SessionComponent;

public final class PerfModule {
    public final AppInstance firebaseApp;
    public final InstallationService configProvider;
    public final Deferred<SessionComponent> sessionProvider;
    public final Deferred<RemoteComponent> remoteConfigProvider;

    /**
     * Fields are assigned by position, not by parameter name: the third argument becomes
     * sessionProvider and the fourth becomes remoteConfigProvider.
     */
    public PerfModule(AppInstance firebaseApp, InstallationService firebaseInstallations, Deferred<SessionComponent> remoteConfig, Deferred<RemoteComponent> sessionManager) {
        this.firebaseApp = firebaseApp;
        this.configProvider = firebaseInstallations;
        this.sessionProvider = remoteConfig;
        this.remoteConfigProvider = sessionManager;
    }
}
