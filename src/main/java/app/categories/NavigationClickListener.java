/*
 * Handles view clicks for a second set of screens, using the same action-plus-target pattern as
 * FragmentClickListener but with its own meaning for each code. onClick compares action against 0
 * to 15 and runs one branch on the target. The branches cover navigations guarded by the current
 * destination id, back-stack pops, dismiss-then-callback dialog buttons and the AutoRepeater
 * decrement step. They also cover OTP login retries chosen by the view model's fallback code, a
 * location settings check through a freshly built GoogleApiClient, and order id submission from a
 * bottom sheet.
 */
package app.categories;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.agent.analytics.AgentEventTracker;
import analytics.AnalyticsEvent;
import app.databinding.AbstractOrderConfirmBinding;
import app.login.ResendOtpAction;
import app.login.SendFallbackAction;
import app.login.ui.OtpPickerBottomSheetFragment;
import app.login.ui.OtpResendHandler;
import app.ordertracker.listener.ApiClientCallbacks;
import app.ordertracker.listener.ConnectionFailedListener;
import app.ordertracker.listener.LocationSettingsCallback;
import app.promo.slabs.OrderCheckSheetFragment;
import app.ui.base.BaseHomeFragment;
import app.ui2.AutoRepeater;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel;
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment;
import com.tech.bazaar.agent.ui.confirmorder.view.OrderConfirmationFragment;
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog;
import com.tech.bazaar.agent.ui.dialog.BazaarValidationDialog;
import com.tech.bazaar.agent.ui.home.view.HomeFragment;
import com.tech.bazaar.agent.ui.login.view.LoginFragment;
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment;
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel;
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment;
import com.tech.bazaar.agent.ui.order.view.OrderFragment;
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel;
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment;
import com.tech.bazaar.agent.ui.product.view.ProductFragment;
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment;
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;


import login.result.LoginResult;

import kotlin.Unit;

/**
 * One listener type serves many screens. action picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException. Any action outside 0 to 15 falls to the
 * last branch and expects a EvriLinFragment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int action;
    /**
     * The object the chosen branch casts and acts on. A null target passes the cast but fails the
     * checkNotNullParameter call.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a mismatched target only shows up when the view is clicked.
     */
    public NavigationClickListener(int action, Object target) { this.action = action;this.target = target; }

    @Override
    public final void onClick(View v) {
        int effectiveAction = action;

        if (effectiveAction == 0) {
            // Action 0: opens the order screen from categories with no current-destination check,
            // unlike the guarded navigations of actions 2, 5, 10 and 14.
            BaseHomeFragment fragment = (CategoriesFragment) target;
            int defaultCode = CategoriesFragment.DEFAULT_CODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().navigate(R.id.action_categoriesFragment_to_orderFragment, null, null);
        } else if (effectiveAction == 1) {
            // Action 1: the decrement counterpart of FragmentClickListener action 1. Here the
            // vibration comes before the new value is worked out.
            AutoRepeater repeater = (AutoRepeater) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repeater, "this$0");
            repeater.vibrate();
            long current = repeater.currentNumber;
            long step = repeater.initialStep;
            // A minRange of -1 means no lower bound, so the subtraction always applies.
            long min = repeater.minRange;
            long nextValue;
            // Below the minimum: wrap to the maximum when cycling, otherwise stay put
            if (min != -1L && current - step < min) {
                if (repeater.isCycle) {
                    nextValue = repeater.maxRange;
                    // maxRange uses the same -1 marker for unset, so cycling then wraps to 0.
                    if (nextValue == -1L) {
                        nextValue = 0L;
                    }
                } else {
                    nextValue = current;
                }
            } else {
                nextValue = current - step;
            }
            // Example: current 1, step 2, min 0, cycling on and maxRange 10 gives 10. Without
            // cycling the value stays 1 and onDecrement is not called. With no listener,
            // currentNumber is left unchanged.
            if (nextValue != current) {
                AutoRepeater.Listener l = repeater.listener;
                if (l != null) {
                    repeater.currentNumber = nextValue;
                    l.onDecrement(nextValue);
                }
            }
        } else if (effectiveAction == 2) {
            // Action 2: from order confirmation to the customer screen, only while
            // orderConfirmationFragment is current. A null destination or any other destination
            // does nothing.
            BaseHomeFragment fragment = (OrderConfirmationFragment) target;
            int defaultValue = OrderConfirmationFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.orderConfirmationFragment) {
                    fragment.getNavController().navigate(R.id.action_orderConfirmationFragment_to_customerFragment, null, null);
                }
            }
        } else if (effectiveAction == 3) {
            // Action 3: the positive button of the general dialog. It dismisses first and then
            // runs the shared static onPositiveClick if it is set.
            BazaarGeneralDialog dialog = (BazaarGeneralDialog) target;
            Function0<Unit> positiveClick = BazaarGeneralDialog.onPositiveClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            Function0<Unit> currentAction = BazaarGeneralDialog.onPositiveClick;
            if (currentAction != null) {
                currentAction.invoke();
            }
        } else if (effectiveAction == 4) {
            // Action 4: the single button of the validation dialog. It follows the same
            // dismiss-then-invoke order using the static onButtonClick.
            BazaarValidationDialog dialog = (BazaarValidationDialog) target;
            Function0<Unit> buttonClick = BazaarValidationDialog.onButtonClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            Function0<Unit> currentAction = BazaarValidationDialog.onButtonClick;
            if (currentAction != null) {
                currentAction.invoke();
            }
        } else if (effectiveAction == 5) {
            // Action 5: the order book button on home. It logs on_order_book_clicked with the
            // customer's attributes, then opens the order tracker only while home is the current
            // destination.
            HomeFragment fragment = (HomeFragment) target;
            int zero = HomeFragment.zero;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            AgentEventTracker tracker = fragment.appEvents;
            if (tracker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                throw null;
            }
            CustomerModel customer = ((OrderViewModel) fragment.orderViewModelLazy.getValue()).userRepository.getCustomer();
            HashMap<String, Object> eventMap = new HashMap<>();
            AgentEventTracker.putCustomerAttributes(customer, eventMap);
            AnalyticsEvent event = new AnalyticsEvent("on_order_book_clicked", eventMap);
            tracker.getEventSender().track(event);

            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.homeFragment) {
                    fragment.getNavController().navigate(R.id.action_homeFragment_to_orderTrackerFragment, null, null);
                }
            }
        } else if (effectiveAction == 6) {
            // Action 6: asks the login view model to verify the token. The outcome is handled by
            // the view model, not by this method.
            LoginFragment fragment = (LoginFragment) target;
            String tag = LoginFragment.TAG;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getViewModel().verifyToken();
        } else if (effectiveAction == 7) {
            // Action 7: resend on the OTP screen, driven by the view model's fallback code. "OTP"
            // sets Loading and calls sendFallback. "PASSWORD" or an empty code sets Timeout and
            // calls resendOtp. Both of those restart the timer. Any other code, including null,
            // does nothing.
            LoginOTPFragment fragment = (LoginOTPFragment) target;
            int defaultFlag = LoginOTPFragment.DEFAULT_FLAG;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            String fallbackCode = fragment.getViewModel().getFallbackCode();
            if (kotlin.jvm.internal.Intrinsics.areEqual(fallbackCode, "OTP")) {
                LoginViewModel viewModel = fragment.getViewModel();
                viewModel.setLoginState(LoginResult.Loading.INSTANCE);
                viewModel.sendFallback();
                fragment.restartTimer();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(fallbackCode, "PASSWORD") || kotlin.jvm.internal.Intrinsics.areEqual(fallbackCode, "")) {
                LoginViewModel viewModel = fragment.getViewModel();
                viewModel.setLoginState(LoginResult.Timeout.INSTANCE);
                viewModel.resendOtp();
                fragment.restartTimer();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(fallbackCode, "WHATSAPP_OTP")) {
                // "WHATSAPP_OTP" opens the OTP picker instead, and its choice goes to an
                // OtpResendHandler bound to this fragment. The handler is assigned before show,
                // because the picker's buttons throw when onOtpSelected is unset.
                OtpResendHandler resendHandler = new OtpResendHandler(fragment);
                Bundle bundle = new Bundle();
                OtpPickerBottomSheetFragment otpPickerBottomSheetFragment = new OtpPickerBottomSheetFragment();
                otpPickerBottomSheetFragment.onOtpSelected = resendHandler;
                otpPickerBottomSheetFragment.setArguments(bundle);
                otpPickerBottomSheetFragment.show(fragment.getChildFragmentManager(), "javaClass");
            }
        } else if (effectiveAction == 8) {
            // Action 8: the WhatsApp choice in the picker. It is the counterpart of
            // FragmentClickListener action 7 and passes "WHATSAPP_OTP" before dismissing.
            OtpPickerBottomSheetFragment fragment = (OtpPickerBottomSheetFragment) target;
            int ownerTag = OtpPickerBottomSheetFragment.ownerTag;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            Function1<? super String, Unit> onSelect = fragment.onOtpSelected;
            if (onSelect != null) {
                onSelect.invoke("WHATSAPP_OTP");
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onSelect");
                throw null;
            }
            fragment.dismiss();
        } else if (effectiveAction == 9) {
            // Action 9: opens the productivity breakdown directly by destination id, with no
            // current-destination check. It passes the type, two string resources and the
            // fragment's performanceResponse as arguments.
            PerformanceFragment fragment = (PerformanceFragment) target;
            int defaultValue = PerformanceFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController navController = fragment.getNavController();
            // The 0 only sets the bundle's initial capacity. The bundle grows as the four entries
            // are added.
            Bundle bundle = new Bundle(0);
            bundle.putString("PerformanceType", "productivity");
            bundle.putString("CampaignTitle", fragment.getString(R.string.productivity));
            bundle.putString("CampaignSubTitle", fragment.getString(R.string.brand));
            bundle.putParcelable("Performance", fragment.performanceResponse);
            Unit unit = Unit.INSTANCE;
            navController.navigate(R.id.categoryProductivityFragment, bundle, null);
        } else if (effectiveAction == 10) {
            // Action 10: from the order screen to categories, only while orderFragment is current.
            BaseHomeFragment fragment = (OrderFragment) target;
            int defaultValue = OrderFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.orderFragment) {
                    fragment.getNavController().navigate(R.id.action_orderFragment_to_categoriesFragment, null, null);
                }
            }
        } else if (effectiveAction == 11) {
            // Action 11: checks whether the device location settings meet a high-accuracy request.
            // The outcome goes to a LocationSettingsCallback for this fragment.
            OrderTrackerFragment fragment = (OrderTrackerFragment) target;
            int defaultValue = OrderTrackerFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Every tap disconnects any earlier client, then builds a new one and stores it in
            // fragment.helper. helper is then read back as the client for the settings check, so both
            // refer to the same instance.
            GoogleApiClient previousClient = fragment.helper;
            if (previousClient != null) {
                previousClient.disconnect();
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(fragment.requireContext());
            builder.addApi(LocationServices.API);
            ApiClientCallbacks apiClientCallbacks = new ApiClientCallbacks(fragment);
            builder.addConnectionCallbacks(apiClientCallbacks);
            ConnectionFailedListener connectionFailedListener = new ConnectionFailedListener();
            builder.addOnConnectionFailedListener(connectionFailedListener);
            (fragment.helper = builder.build()).connect();
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are asked for every 30 seconds but may arrive as often as every 2 seconds,
            // the fastest interval.
            request.setInterval(30000L);
            request.setFastestInterval(2000L);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(request);
            GoogleApiClient client = fragment.helper;
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
            PendingResult result = LocationServices.SettingsApi.checkLocationSettings(client, settingsRequest);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "SettingsApi.checkLocatio\u2026iClient, builder.build())");
            // The check result arrives later through this callback, not as a return value, so
            // onClick finishes before the outcome is known.
            result.setResultCallback(new LocationSettingsCallback<>(fragment));
        } else if (effectiveAction == 12) {
            // Actions 12 and 13 pop the back stack from the product and product search screens.
            BaseHomeFragment fragment = (ProductFragment) target;
            int defaultIndex = ProductFragment.DEFAULT_INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        } else if (effectiveAction == 13) {
            BaseHomeFragment fragment = (ProductSearchFragment) target;
            int defaultPage = ProductSearchFragment.defaultPage;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        } else if (effectiveAction == 14) {
            // Action 14: from recommended products to the order screen. It compares the
            // destination id directly but applies the same current-screen guard as the other
            // navigations.
            BaseHomeFragment fragment = (RecommendedProductFragment) target;
            int zero = RecommendedProductFragment.ZERO;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null && destination.getId() == R.id.recommendedProductFragment) {
                fragment.getNavController().navigate(R.id.action_recommendedProductFragment_to_orderFragment, null, null);
            }
        } else if (effectiveAction == 15) {
            // Action 15: submits the typed order id through the sheet's onSubmit callback. It
            // hands the callback the id, the sheet, the input field and the progress bar.
            OrderCheckSheetFragment sheet = (OrderCheckSheetFragment) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
            AbstractOrderConfirmBinding binding = sheet.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String orderId = String.valueOf(binding.orderIdInput.getText());
            // An empty order id makes the tap do nothing. A missing onSubmit does the same.
            if (orderId.length() > 0) {
                Function4<? super String, ? super OrderCheckSheetFragment, ? super TextInputEditText, ? super ProgressBar, Unit> function4 = sheet.onSubmit;
                if (function4 != null) {
                    // binding is read and checked again for each view, and each check throws
                    // UninitializedPropertyAccessException if it is unset.
                    AbstractOrderConfirmBinding binding1 = sheet.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText etOrderId = binding1.orderIdInput;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etOrderId, "binding.orderIdInput");
                    AbstractOrderConfirmBinding binding2 = sheet.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = binding2.progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    function4.invoke(orderId, sheet, etOrderId, progressBar);
                }
            }
        } else {
            BaseHomeFragment fragment = (EvriLinFragment) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        }
    }
}
