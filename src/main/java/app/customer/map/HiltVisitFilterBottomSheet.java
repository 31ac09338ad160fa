/*
 * Hilt base for the visit filter bottom sheet, extending NavBottomSheet. Injection happens once
 * per instance at attach, through VisitFilterBottomSheetInjector taken from a lazily built
 * FragmentComponentManager. The sheet's context and its layout inflater are both wrapped so that
 * inflated views resolve dependencies through this sheet. Default view models go through Hilt's
 * factory wrapped around the base one.
 */
package app.customer.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tech.bazaar.agent.ui.customer.view.VisitFilterBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui2.NavBottomSheet;

public abstract class HiltVisitFilterBottomSheet extends NavBottomSheet implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean useContextWrapper;

    /**
     * Built at most once under componentLock; once it is set, the outer null test skips the lock.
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

    /**
     * Reads super.getContext rather than this class's getContext, which would call back into this
     * method; the flag is computed from that same base context.
     */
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

        // Both attach overloads reach this point; whichever runs first injects, and the flag stops
        // the second from injecting again.
        if(!this.injected) {

            this.injected = true;

            ((VisitFilterBottomSheetInjector)generatedComponent()).injectFragment((VisitFilterBottomSheet)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);

        // Wraps the inflater's own context with this sheet, so views it inflates look up
        // dependencies through the sheet's component.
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

            ((VisitFilterBottomSheetInjector)generatedComponent()).injectFragment((VisitFilterBottomSheet)this);
        }
    }
}
