package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;

    public SingletonHolder(AppComponent singletonComponent) {
        // Wraps one singleton component; the field is final and set only here.
        this.singletonComponent = singletonComponent;
    }

    // The retained component takes no saved state of its own: its bindings come from the singleton.
    @Override
    public SingletonHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
