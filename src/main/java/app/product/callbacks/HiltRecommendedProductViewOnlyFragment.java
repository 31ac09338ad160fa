/*
 * Base for RecommendedProductViewOnlyFragment that lazily builds an injection component, wraps the
 * fragment's Context and LayoutInflater around it, and injects the subclass on first attach.
 * onAttach creates the context wrapper, then casts generatedComponent() to
 * RecommendedProductViewOnlyInjector and injects this as a RecommendedProductViewOnlyFragment, so
 * only that class can extend it. contextWrapper and usesHiltContext are set once, together, by
 * initContextWrapper, which getContext also calls.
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

import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltRecommendedProductViewOnlyFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    /**
     * Double-checked locking: volatile makes the finished manager visible across threads, and
     * componentLock allows a single creation.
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
        // Once detached the base context is null and so is the result, unless the fix is disabled,
        // in which case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a wrapped context, so they can look up this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if the existing wrapper belongs to a different activity,
        // meaning the instance was moved to another host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            // Set first so that repeated attaches, or both overloads firing, inject just once.
            injected = true;
            ((RecommendedProductViewOnlyInjector) generatedComponent()).inject((RecommendedProductViewOnlyFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((RecommendedProductViewOnlyInjector) generatedComponent()).inject((RecommendedProductViewOnlyFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the library's injectable view models through the component and hands every other
        // view model to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {

        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
