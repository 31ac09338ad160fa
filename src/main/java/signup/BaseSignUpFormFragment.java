/*
 * Hilt base class for a fragment that must be a SignUpFormFragment, as the cast in onAttach
 * requires. On attach it wraps the host context in a component-aware ContextWrapper, creates the
 * FragmentComponentManager lazily and runs the form injector once. getContext and
 * onGetLayoutInflater then hand out that wrapper, so later lookups and inflated views reach the
 * fragment's component. The public fields carry this state between callbacks. Before the first
 * attach, getContext returns null.
 */
package signup;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.base.BaseHomeFragment;

import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment;


import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSignUpFormFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is built at most once per fragment instance, and every call returns its
        // component.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null, unless the flag read at attach disables that
        // check. In that case the wrapper from the earlier attach is returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper once per instance. The flag is read from the context present at that
     * moment, so this must run after super.onAttach has set it.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater into a wrapper context lets views inflated for this fragment reach
        // its Hilt component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) calls onAttach(Activity) when there is a host activity, so
        // both overloads run for one attach. This flag limits injection to a single run.
        if (!injected) {
            injected = true;
            SignUpFormFragmentInjector injector = (SignUpFormFragmentInjector) generatedComponent();
            // Verifies the concrete fragment type before injecting.
            SignUpFormFragment fragment = (SignUpFormFragment) this;
            injector.injectSignUpFormFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity from the one its
        // wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments "
                            + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SignUpFormFragmentInjector injector = (SignUpFormFragmentInjector) generatedComponent();
            // Verifies the concrete fragment type before injecting.
            SignUpFormFragment fragment = (SignUpFormFragment) this;
            injector.injectSignUpFormFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models can be created with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until the first onAttach, then reused for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * False until the wrapper is built, which is why getContext returns null before attach.
     */
    public boolean disableGetContextFix;

    /**
     * volatile lets the double-checked locking in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Per-instance monitor used only by generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeated onAttach never injects twice.
     */
    public boolean injected = false;
}
