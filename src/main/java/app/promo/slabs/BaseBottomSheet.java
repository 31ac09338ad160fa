/*
 * Connects the quantity sheet to Hilt's fragment component. generatedComponent lazily creates one
 * FragmentComponentManager under a lock. Either onAttach overload wraps the host context and then
 * calls inject, which the injected flag limits to one run. getContext and the layout inflater hand
 * out component-aware contexts, and view models are created through Hilt's fragment factory around
 * the default one.
 */
package app.promo.slabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import promoslabs.PromoSlabsFragmentInjector;

/**
 * Injection base of the quantity sheet: attaches the sheet to the fragment component, which fills
 * its basket and analytics fields once, and gives its view models the injecting factory.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean useContextWrapper;

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Ensures ProductQuantitySheet is injected once, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked twice so only the first caller builds the manager; the volatile field lets the
        // unlocked check see a finished one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When super.getContext() is null, before attach or after detach, the result is null,
        // unless useContextWrapper, set from FragmentGetContextFix when the wrapper was made,
        // keeps the wrapper in use.
        if (super.getContext() == null && !this.useContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the sheet get a context tied to the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void inject() {
        // The cast means only ProductQuantitySheet may extend this class; any other subclass
        // throws ClassCastException on attach.
        if (!this.injected) {
            this.injected = true;
            ((PromoSlabsFragmentInjector) generatedComponent()).injectBottomSheet((ProductQuantitySheet) this);
        }
    }
}
