/*
 * Hilt base fragment that lazily builds a FragmentComponentManager, wraps its context so lookups
 * reach the generated component, and injects once on attach. Both onAttach overloads create the
 * context wrapper and then call inject, which calls the component as a FragmentInjector behind the
 * injected flag. getContext, the layout inflater and the default ViewModel factory are all routed
 * through Hilt.
 */
package app.ordertracker.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.base.BaseHomeFragment;
import dagger.hilt.internal.Preconditions;

import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class InjectableFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the second check under componentLock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Returns null before attach unless hasHiltContext is true; otherwise the wrapper is created
     * on demand and returned instead of the raw context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();

            contextWrapper = FragmentComponentManager.createContextWrapper(ctx, this);
            // When this library flag is true, getContext keeps returning the wrapper even after
            // super.getContext becomes null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Views inflated here get a context wrapped around the inflater, so they also resolve against
     * the generated component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Context wrapperContext = contextWrapper;
        // The wrapper is built once and never replaced, so attaching to a second activity fails
        // here instead of keeping a context tied to the old one.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    private void inject() {
        if (!injected) {
            // Set before injecting, so a later call from either onAttach overload does nothing.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this base is used by anything other than OrderTrackerFragment
            OrderTrackerFragment fragment = (OrderTrackerFragment) this;
            injector.inject();
        }
    }
}
