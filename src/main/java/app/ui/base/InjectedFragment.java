/*
 * Ties a fragment to its Hilt component. The first generatedComponent call creates the component
 * manager. The first attach builds a context wrapper, which getContext and the cloned layout
 * inflater then hand out, and then calls the subclass's inject once. The wrapper is kept for the
 * fragment's life, so attaching again to a different activity fails the state check in onAttach.
 * ViewModels come from Hilt's fragment factory, built over the default one.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Wires a screen to its Hilt component the way Hilt's generated fragment bases do; each screen's base says, in
 * [inject], which injector of the component fills its fields.
 */
public abstract class InjectedFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a published manager
        // without locking, and the lock makes sure only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned unless the flag read at
        // wrapper creation says otherwise.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The wrapper is reused across attaches, so an attach to another activity would leave it
        // pointing at the old one; checkState throws instead.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        // Whichever attach overload runs first injects; the flag stops a second injection if the
        // other overload also runs.
        if (!injected) {
            injected = true;
            inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Called once, at the first attach, to fill the screen's fields from the component. */
    protected abstract void inject();

    private void initContextWrapper() {
        // Wrapper and flag are set together on the first call only; later calls reuse both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
