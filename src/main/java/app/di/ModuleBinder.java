package app.di;

import component.ComponentBuilder;

/**
 * Only holds the app and retained components; it builds nothing itself.
 */
public final class ModuleBinder implements ComponentBuilder {
    public final AppComponent appComponentProvider;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ModuleBinder(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponentProvider = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
