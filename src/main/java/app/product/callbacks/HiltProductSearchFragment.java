/*
 * Base for ProductSearchFragment that builds an injection component on first use, wraps the
 * fragment's Context and LayoutInflater so they carry it, and injects the subclass on first
 * attach. Attaching creates the context wrapper, then casts generatedComponent() to
 * ProductSearchInjector and injects this as a ProductSearchFragment, which only that class can
 * satisfy. contextWrapper and usesHiltContext are filled together in initContextWrapper and are
 * not cleared afterwards.
 */
package app.product.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseHomeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltProductSearchFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    /**
     * Volatile together with componentLock gives double-checked locking, so at most one manager is
     * created and other threads see it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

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

    @Override
    public final Context getContext() {
        // With no base context (detached), null comes back unless the fix is disabled, in which
        // case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning into a wrapped context lets views inflated for this fragment resolve
        // dependencies from its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if the existing wrapper points at a different activity, as
        // happens when one instance is reattached to a new host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            // Flipped before inject so that repeated attaches, or both overloads running, inject
            // only once.
            injected = true;
            ((ProductSearchInjector) generatedComponent()).inject((ProductSearchFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((ProductSearchInjector) generatedComponent()).inject((ProductSearchFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Factory that builds the library's injectable view models from the component and
        // otherwise defers to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {

        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
