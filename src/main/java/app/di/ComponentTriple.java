/*
 * Builder handed out by the activity component: it captures the singleton, retained and activity
 * components, and build() creates a FragmentComponent over all three.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ComponentTriple implements FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentTriple(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    // The fragment component's bindings come from the three scopes above, so the fragment is not kept.
    @Override
    public ComponentTriple fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build() call creates a new fragment component; none is reused.
        return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
