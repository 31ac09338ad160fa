package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import appcontext.ContextChecker;
import components.ComponentMarker;
import startup.ActivityBuilderEntry;

/**
 * Abstract with no body; the concrete component implements every listed interface.
 */
public abstract class ActivityComponentBase implements ComponentInjector, ActivityBuilderEntry, ContextChecker.Entry, ActivityRetainedComponentManager.a_2, dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {
}
