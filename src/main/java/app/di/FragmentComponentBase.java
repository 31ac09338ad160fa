/*
 * Abstract base with no members grouping the fragment component contracts; SingletonComponentBase
 * extends it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodel.FragmentComponents;

public abstract class FragmentComponentBase implements FragmentComponents.Entry, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
}
