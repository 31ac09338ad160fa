package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodelkeys.ViewModelEntry;
import viewmodelkeys.ViewModelKeyProvider;

/**
 * Abstract with no body; the concrete component supplies view model entries.
 */
public abstract class ViewModelComponentBase implements ViewModelEntry, ViewModelKeyProvider, GeneratedComponent {
}
