/*
 * Gives a BaseHomeFragment subclass Hilt-style injection. On the first attach it wraps the host
 * context, builds one FragmentComponentManager lazily, and has the component inject the fragment
 * as an AppLockFragment. getContext and onGetLayoutInflater hand out component-aware contexts, so
 * lookups and inflated views see the fragment's component. contextWrapper, parentIsHilt and
 * injected are set during the first attach and reused afterwards.
 */
package app.applock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.base.BaseHomeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.tech.bazaar.agent.ui.applock.view.AppLockFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper. onAttach(Activity) checks any later attach against the
     * activity this wrapper belongs to.
     */
    public ContextWrapper contextWrapper;
    public boolean parentIsHilt;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before the first inject call, so a second onAttach through either overload does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned unless parentIsHilt was
        // already set.
        if (super.getContext() == null && !parentIsHilt) {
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
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            // The cast requires the concrete subclass to be AppLockFragment; any other subclass
            // throws ClassCastException here.
            AppLockFragmentInjector fragmentComponentEntryPoint = (AppLockFragmentInjector) generatedComponent();
            fragmentComponentEntryPoint.inject((AppLockFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper, so views inflated through it resolve the fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check stops two threads from each creating one.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity fails this check, because the existing
        // wrapper still leads to the old activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            AppLockFragmentInjector fragmentComponentEntryPoint = (AppLockFragmentInjector) generatedComponent();
            fragmentComponentEntryPoint.inject((AppLockFragment) this);
        }
    }
}
