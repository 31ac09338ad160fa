/*
 * Hilt base for the customer map fragment. On first attach it wraps the host context, lazily
 * creates the fragment component and casts it to CustomerFragmentInjector to inject the fragment
 * once. getContext and onGetLayoutInflater hand out wrapped contexts so lookups go through the
 * component, and default view models go through Hilt's factory. The wrapper and the injected flag
 * are kept for the fragment's life, so one instance must not be attached to a different activity.
 */
package app.customer.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCustomerFragment extends BaseMapFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper even after
     * the base context has gone null.
     */
    public boolean useContextWrapper;

    public volatile FragmentComponentManager component;

    /**
     * Guards the double-checked creation in generatedComponent, which together with the volatile
     * field yields a single manager for concurrent callers.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    private void ensureContextWrapper() {

        if(this.contextWrapper == null) {

            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.useContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {

        if(this.component == null) {

            synchronized(this.componentLock) {

                if(this.component == null) {

                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {

        // Before the first attach the base context is null and the flag is still false, so null is
        // returned instead of wrapping a null context.
        if(super.getContext() == null && !this.useContextWrapper) {

            return null;
        } else {

            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        ensureContextWrapper();

        // Both onAttach overloads can run for one attach, and this flag limits injection to the
        // first.
        if(!this.injected) {

            this.injected = true;

            ((CustomerFragmentInjector)generatedComponent()).injectFragment((CustomerFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);

        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper fragmentContextWrapper = this.contextWrapper;

        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if(!this.injected) {

            this.injected = true;
            ((CustomerFragmentInjector) generatedComponent()).injectFragment((CustomerFragment) this);
        }
    }
}
