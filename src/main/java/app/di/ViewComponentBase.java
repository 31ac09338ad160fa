package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.base.ActivityInjector;
import viewmodel.CreatorEntry;
import viewmodel.ViewModelFactories;

/**
 * Extended by ActivityComponentImpl, which must supply every method these interfaces declare.
 */
public abstract class ViewComponentBase implements ActivityInjector, ViewModelFactories.ActivityEntry, CreatorEntry, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
