/*
 * Base for a Hilt-managed bottom-sheet dialog fragment that builds its dependency component lazily
 * and injects itself once on first attach. generatedComponent creates the FragmentComponentManager
 * on demand. Both onAttach overloads build the wrapped context first and then run injection,
 * guarded by the injected flag. getContext, onGetLayoutInflater and the view-model factory all go
 * through Hilt helpers, so views and view models created here can reach the component. The wrapper
 * is built from super.getContext(), so it needs an attached host.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor held only while componentManager is created for the first time.
     */
    public final Object componentLock;
    /**
     * Host context wrapped with the fragment component; built once by initContextWrapper and then
     * reused.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set before the injector runs, so a repeated or second onAttach call never injects again.
     */
    public boolean injected;
    /**
     * Filled in by initContextWrapper; when true, getContext skips its null-host check and returns
     * the cached wrapper.
     */
    public boolean parentContextChecked;

    public InjectedBottomSheetFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking once the manager exists, and the
        // inner test stops two threads from both creating one.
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
        // Before attach, or after detach when the flag is false, the host context is null, so null
        // is returned instead of building a wrapper over it.
        if (super.getContext() == null && !this.parentContextChecked) {
            return null;
        }

        this.initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Acts only on the first call; the first wrapper is kept even if the host changes, which
        // the Activity onAttach check guards against.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // Setting the flag before injecting makes the two onAttach overloads inject at most
            // once between them.
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) this.generatedComponent();
            // Ensures the injection target is the expected fragment type.
            OtpPickerBottomSheetFragment sheet = (OtpPickerBottomSheetFragment) this;
            injector.injectBottomSheetFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware context so that inflated views can reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
       // Fails if a wrapper already exists for a different activity, meaning the same instance was
       // re-attached to a new host.
       Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector injector = (BottomSheetInjector) this.generatedComponent();
            OtpPickerBottomSheetFragment sheet = (OtpPickerBottomSheetFragment) this;
            injector.injectBottomSheetFragment();
        }
    }
}
