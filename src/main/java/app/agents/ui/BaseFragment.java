/*
 * Hooks the fragment into Hilt. Its component manager and its component-wrapped context are each
 * created once, on first need, and kept in the public fields. The first onAttach call, of either
 * overload, casts the component and injects through it. getContext, the layout inflater and the
 * default view model factory all go through the same component, so views and view models built for
 * this fragment see it too.
 */
package app.agents.ui;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseHomeFragment;
import dagger.hilt.internal.Preconditions;

import agents.AgentsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of the team lead's agent list. The component is cast to AgentsFragmentInjector on attach; it
 * injects nothing into the fragment.
 */
public abstract class BaseFragment extends BaseHomeFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    /**
     * The volatile field plus the lock make sure exactly one component manager is created, even if
     * generatedComponent() is called from several threads.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }



    /**
     * Built once, from the first non-null base context; contextChecked stores whether
     * FragmentGetContextFix is disabled for that context.
     */
    public ContextWrapper contextWrapper;
    public boolean contextChecked;

    @Override
    public final Context getContext() {
        // Before the first attach, or after detach when the fix is enabled (contextChecked false),
        // this returns null instead of a stale wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the injectable view models and hands the rest to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * super.onAttach(context) can itself call onAttach(Activity), so this flag makes sure
     * injection runs once even when both overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AgentsFragmentInjector) generatedComponent()).injectFragment();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment's wrapped context rather than the
        // activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper made for one activity must not serve another, so re-attaching a retained
        // fragment to a new activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AgentsFragmentInjector) generatedComponent()).injectFragment();
        }
    }
}
