package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import appcontext.ContextChecker;
import components.ComponentMarker;
import startup.ActivityBuilderEntry;

/**
 * Abstract with no body; the concrete component implements every listed interface.
 */
public abstract class ActivityComponentBase implements ComponentInjector, ActivityBuilderEntry, ContextChecker.Entry, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, ComponentMarker {
}
