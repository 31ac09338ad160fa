/*
 * Hooks a fragment into Hilt: on attach it wraps the host context, builds the fragment's component
 * once, and injects the fragment through FragmentInjector. generatedComponent() lazily creates a
 * single FragmentComponentManager that both onAttach overloads share, and the injected flag keeps
 * injection to one run however many attach calls arrive. getContext() and onGetLayoutInflater hand
 * out Hilt context wrappers instead of the raw host context, so lookups and views made from them
 * reach the fragment's component. The Activity overload also checks that a re-attach comes from
 * the same activity the existing wrapper points to.
 */
package app.evrilin;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseHomeFragment;

import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for EvriLinFragment. Both onAttach overloads cast this to EvriLinFragment, so
 * any other subclass fails on attach.
 */
public abstract class BaseInjectFragment extends BaseHomeFragment implements GeneratedComponentManager {
    /**
     * Null until ensureContextWrapper first runs, then built once from super.getContext() and
     * returned by getContext() from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext() keeps returning the wrapper even
     * after the base fragment's context has gone null.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Both onAttach overloads may run for one attach, so this flag stops the second one from
     * injecting again.
     */
    public boolean injected;

    public BaseInjectFragment() {
        componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever
        // built even if calls to generatedComponent() race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the fix flag is off, no context is reported rather
        // than the old wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's fragment factory serve injected view models, with the superclass factory as
        // its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base class must attach first so that super.getContext() is non-null when
        // ensureContextWrapper builds the wrapper from it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((EvriLinFragment)this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper so views inflated for this fragment see the
        // fragment's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must point at the same activity; a re-attach to a
        // different activity fails here with IllegalStateException before any injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((EvriLinFragment)this);
        }

    }
}
