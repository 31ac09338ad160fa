/*
 * Activity-scoped component that holds the app-wide and retained components and passes both down
 * to the fragment, view and view model builders it creates. It fills HomeActivity's fields in
 * inject, and every value it sets comes from the singleton component or is created on the spot. It
 * also supplies the set of view model class names that Hilt's factory checks before creating a
 * view model.
 */
package app.di;

import android.content.Context;

import com.tech.bazaar.agent.ui.HomeActivity;

import security.emulator.EmulatorDetector;
import featureflag.FeatureFlags;
import fragments.FragmentBuilder;
import app.core.RootBeerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import dagger.internal.Preconditions;

public final class ActivityComponentImpl extends ViewComponentBase {
    /**
     * Points to this instance; handed to the fragment and view builders so the components they
     * build can reach the activity scope.
     */
    public final ActivityComponentImpl self;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with a view model builder over only the singleton and retained scopes,
        // so view models never see this activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ModuleBinder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final ComponentTriple fragmentComponentBuilder() {
        // Each call returns a new builder; every fragment component built from it shares this
        // activity component.
        return new ComponentTriple(this.singletonComponent, this.activityRetainedComponent, this.self);
    }

    @Override
    public final FragmentBuilder viewComponentBuilder() {
        // Gets the same three scopes as the fragment builder above.
        return new FragmentBuilder(this.singletonComponent, this.activityRetainedComponent, this.self);
    }

    @Override
    public final ModuleBinder getViewModelComponentBuilder() {
        // A new builder on each call, scoped to the singleton and retained components only.
        return new ModuleBinder(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final void inject(HomeActivity homeActivity) {
        AppComponent singletonComponent = this.singletonComponent;
        homeActivity.appEvents = singletonComponent.analyticsTracker();
        RootBeerHolder rootDetection = singletonComponent.rootDetectionProvider.get();
        homeActivity.bazaarGeneralDialogFactory = AppComponent.dialogFactory(singletonComponent);
        homeActivity.userRepository = singletonComponent.userRepository.get();
        homeActivity.logoutCallback = singletonComponent.logoutCallbackProvider.get();
        homeActivity.moEngageHelper = singletonComponent.moEngageHelperProvider.get();
        // A new FeatureFlags on each injection, not shared with other holders.
        homeActivity.apptimizeConfig = new FeatureFlags();
        Context context = singletonComponent.appContextHolder.context;
        // Throws NullPointerException if the singleton holds no context, before the detector is
        // built.
        Preconditions.checkNotNullFromProvides(context);
        // Calling getClass() makes a null module fail here with NullPointerException.
        singletonComponent.module.getClass();
        homeActivity.securityHelper = new EmulatorDetector(context);
    }

    // Class names of the view models, used as keys.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // These 19 names fill slots 6 to 24 of keys; the size 25, offset 6 and copy length 19 must
        // change together when a view model is added. Names run in order of simple class name,
        // SignUp before Signup.
        String[] laterKeys = {"com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel",
                "com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel",
                "com.tech.bazaar.agent.ui.orderDetails.viewmodel.OrderDetailsViewModel",
                "com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel",
                "com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel",
                "com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel",
                "com.tech.bazaar.agent.ui.quantity.viewmodel.ProductQuantityViewModel",
                "com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel",
                "com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel",
                "com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel",
                "com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel",
                "com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel",
                "com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel",
                "com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailViewModel",
                "com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListViewModel",
                "com.tech.bazaar.baload.ui.summary.viewmodel.SummaryViewModel",
                "com.tech.bazaar.agent.ui.customer.verification.viewmodel.VerificationVisitViewModel",
                "com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel",
                "com.tech.bazaar.baload.ui.wallet.viewmodel.WalletVerificationViewModel"};
        Object[] keys = new Object[25];
        keys[0] = "com.tech.bazaar.agent.ui.agents.viewmodel.AgentViewModel";
        keys[1] = "com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorViewModel";
        keys[2] = "com.tech.bazaar.agent.ui.applock.viewmodel.AppLockViewModel";
        keys[3] = "com.tech.bazaar.agent.ui.categories.viewmodel.CategoriesViewModel";
        keys[4] = "com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel";
        keys[5] = "com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel";
        System.arraycopy(laterKeys, 0, keys, 6, 19);
        // The count 25 must equal the filled length of keys. Each name maps to true, and a key
        // turns into its class only when looked up.
        com.google.common.collect.ImmutableMap.Builder<String, Boolean> keyMap = com.google.common.collect.ImmutableMap.builder();
        // Guava's builder rejects a null key, so a slot left unfilled fails here; build() throws
        // IllegalArgumentException on a duplicate name.
        for (Object key : keys) {
            keyMap.put((String) key, true);
        }
        // A new map is built on every call; nothing is cached between calls.
        return LazyClassKeyMap.of(keyMap.build());
    }
}
