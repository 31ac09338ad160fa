/*
 * Hilt-style base for the category productivity screen: it lazily builds one
 * FragmentComponentManager, wraps the fragment's base context in a component-aware ContextWrapper,
 * and injects the concrete CategoryProductivityFragment the first time either onAttach overload
 * runs. ensureContextWrapper must run before getContext can return the wrapper, and
 * generatedComponent must succeed before injection, which casts the component to
 * CategoryProductivityInjector. getContext, the layout inflater and the default ViewModel factory
 * all hand out Hilt-aware versions instead of the plain ones.
 */
package ui.fragments;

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

import com.tech.bazaar.agent.ui.metrics.view.CategoryProductivityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CategoryProductivityFragmentBase extends BaseHomeFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field and the lock mean only one manager is created,
     * even if several threads call generatedComponent() at once.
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
     * Built once per instance by ensureContextWrapper from the base context and then reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper, so when it is true a wrapper already exists.
     */
    public boolean contextChecked;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless the flag from
        // FragmentGetContextFix was set; in that case the earlier wrapper is returned even though
        // the base context is gone.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Guards injection so it happens once even though both onAttach overloads can run for the same
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CategoryProductivityInjector) generatedComponent()).inject(((CategoryProductivityFragment) this));
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater's own context, so inflated views see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; attaching to a
        // different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CategoryProductivityInjector) generatedComponent()).inject(((CategoryProductivityFragment) this));
        }
    }
}
