/*
 * Hilt base for the location permission fragment, built on BaseHomeFragment. It lazily creates one
 * FragmentComponentManager and wraps the host context so that getContext and inflated layouts
 * resolve through that component. Default view models are routed through Hilt's factory. On
 * attach, through either onAttach overload, it builds the wrapper and then injects the fragment
 * via LocationPermissionFragmentInjector, and the injected flag keeps injection to once.
 */
package app.customer.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.base.BaseHomeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLocationPermissionFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first attach from the base context and not replaced afterwards, so later attaches
     * keep the first wrapper.
     */
    public ContextWrapper contextWrapper;

    public boolean useContextWrapper;

    /**
     * Volatile so that the unsynchronized null test in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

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

        // Null comes back only while detached with the fix flag off. Otherwise the wrapper is
        // built if needed, so callers are never handed the raw base context.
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

    public final void ensureContextWrapper() {

        if(this.contextWrapper == null) {

            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.useContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        ensureContextWrapper();

        if(!this.injected) {

            this.injected = true;

            ((LocationPermissionFragmentInjector)generatedComponent()).injectFragment((LocationPermissionFragment)this);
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

        // A wrapper left from an earlier attach must belong to the same activity; e.g. reattaching
        // an instance to a new activity fails this check with an IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if(!this.injected) {

            this.injected = true;

            ((LocationPermissionFragmentInjector)generatedComponent()).injectFragment((LocationPermissionFragment)this);
        }
    }
}
