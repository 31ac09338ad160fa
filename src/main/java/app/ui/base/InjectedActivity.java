/*
 * Hilt base activity. The constructor registers a context-available listener so injection runs
 * once when the context is ready. generatedComponent lazily builds the ActivityComponentManager
 * under a lock, and the default view-model factory is wrapped so that view models can receive
 * injected dependencies.
 */
package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Read and set by ActivityInjectionListener to keep injection to a single run.
     */
    public boolean injected;

    public InjectedActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available and injection fires.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: skips the lock once the manager exists and prevents two managers
        // if threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
