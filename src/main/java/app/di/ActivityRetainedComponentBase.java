package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import components.ComponentMarker;
import retained.RetainedComponent;

/**
 * ActivityRetainedComponentImpl extends this and supplies getActivityRetainedLifecycle() and activityComponentBuilder().
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {
}
