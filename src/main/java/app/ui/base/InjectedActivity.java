package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.EntryPoints;

import app.core.provider.Provider;

import app.viewmodels.InjectingViewModelFactory;
import app.viewmodels.ViewModelFactories;

public abstract class InjectedActivity extends AppCompatActivity implements Provider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectedActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactories.SubcomponentBuilder builder = ((ViewModelFactories.ActivityEntryPoint) EntryPoints.get(this, ViewModelFactories.ActivityEntryPoint.class)).subcomponentBuilder();
        builder.getClass();
        if (this.getIntent() != null) {
            this.getIntent().getExtras();
        }

        defaultFactory.getClass();
        return new InjectingViewModelFactory(builder.viewModelKeys, defaultFactory, builder.componentBuilder);
    }
}
