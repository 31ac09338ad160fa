/*
 * Base for RecommendedProductFragment that creates an injection component on demand, supplies a
 * wrapped Context and LayoutInflater tied to that component, and injects the subclass once when
 * attached. Each onAttach overload prepares the context wrapper and then casts
 * generatedComponent() to RecommendedProductInjector, passing this as a
 * RecommendedProductFragment, so only that class may extend it. initContextWrapper sets
 * contextWrapper and usesHiltContext once, and getContext reads both.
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

import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltRecommendedProductFragment extends BaseHomeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    /**
     * Lazily created under double-checked locking; volatile guarantees other threads see the
     * manager only once it is fully constructed.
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
        // Detached fragments have a null base context; this returns null then, unless the fix is
        // disabled, when it returns the wrapper saved on attach.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater's own, so they can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with IllegalStateException when a wrapper already exists for another activity,
        // i.e. the instance was reattached to a different host.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            // Marked before injecting, so later attaches or the second overload skip injection.
            injected = true;

            ((RecommendedProductInjector) generatedComponent()).inject((RecommendedProductFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((RecommendedProductInjector) generatedComponent()).inject((RecommendedProductFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the library's injectable view models be built from the component; any other view
        // model uses the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {

        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
