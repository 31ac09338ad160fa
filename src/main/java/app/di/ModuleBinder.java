package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the app and retained components and the view model's saved state; build() makes the view-model component.
 */
public final class ModuleBinder implements ViewModelComponentBuilder {
    public final AppComponent appComponentProvider;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ModuleBinder(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponentProvider = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The view model's saved state, which the view-model component hands to the view models that take it. */
    public SavedStateHandle savedStateHandle;

    @Override
    public ModuleBinder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    // No binding of the graph reads the view model's lifecycle.
    @Override
    public ModuleBinder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponentProvider, retainedComponent, savedStateHandle);
    }
}
