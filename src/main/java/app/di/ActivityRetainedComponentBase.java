package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import components.ComponentMarker;
import retained.RetainedComponent;

/**
 * ActivityRetainedComponentImpl extends this and supplies a() and b().
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3, ActivityRetainedComponentManager.b_2, ComponentMarker {
}
