package app.di;

import components.ComponentMarker;
import viewmodel.FragmentComponents;

/**
 * Abstract with no body; the concrete component implements FragmentComponents.Entry.
 */
public abstract class FragmentComponentBase implements FragmentComponents.Entry, ComponentMarker {
}
