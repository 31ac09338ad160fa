/*
 * Builder handed out by the retained component: it captures the singleton and retained components,
 * and build() creates an activity component over them.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ComponentPair(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // The activity component's bindings come from the two scopes above, so the activity is not kept.
    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        // Each build() call creates a new activity component; none is reused.
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
