package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.internal.GeneratedComponent;
import retained.RetainedComponent;

/**
 * ActivityRetainedComponentImpl extends this and supplies getActivityRetainedLifecycle() and activityComponentBuilder().
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
