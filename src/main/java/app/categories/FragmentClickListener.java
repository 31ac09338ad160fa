/*
 * Sends a view click to one of sixteen screen-specific handlers, picked by the integer action
 * given to the constructor along with the object that handler works on. onClick tests action
 * against 0 to 14 in turn and sends every other value to the SignUpMapFragment branch. target must
 * be the type the matching branch casts to, or the cast throws ClassCastException. Many branches
 * navigate through the target's NavController, often only when the current destination is the
 * source screen, or pop the back stack. Others log an analytics event, step an AutoRepeater
 * counter, run a dialog callback or push a typed quantity through a sheet's callback.
 */
package app.categories;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.agent.analytics.AgentEventTracker;
import analytics.AnalyticsEvent;
import app.databinding.ProductQuantityBindingBase;
import app.login.ui.OtpPickerBottomSheetFragment;
import app.promo.slabs.ProductQuantitySheet;
import app.ui.base.BaseHomeFragment;
import app.ui2.AutoRepeater;
import app.util.DurationFormatter;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel;
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount;
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab;
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment;
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;
import com.tech.bazaar.agent.ui.customer.view.LocationPermissionFragment;
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog;
import com.tech.bazaar.agent.ui.home.view.HomeFragment;
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment;
import com.tech.bazaar.agent.ui.metrics.view.CategoryProductivityFragment;
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel;
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment;
import com.tech.bazaar.agent.ui.product.model.ProductModel;
import com.tech.bazaar.agent.ui.product.view.ProductFragment;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment;
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpMapFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Each button gets its own listener with a fixed action code. Both fields are final, so a listener
 * keeps the same handler and the same object for its whole life.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 14 selects the SignUpMapFragment
     * branch.
     */
    public final int action;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match that branch. A
     * null target passes the cast but then fails the checkNotNullParameter call with an exception.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a wrong target type or a null target only shows up on the
     * first click.
     */
    public FragmentClickListener(int action, Object target) { this.action = action;this.target = target; }

    @Override
    public final void onClick(View v) {
        int effectiveAction = action;

        if (effectiveAction == 0) {
            // Action 0: the categories screen hands the click to the fragment's handleBack.
            CategoriesFragment fragment = (CategoriesFragment) target;
            int defaultCode = CategoriesFragment.DEFAULT_CODE;
            // Throws if target was null, before any member of the fragment is touched. Every
            // branch below makes this check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.handleBack();
        } else if (effectiveAction == 1) {
            // Action 1: the increment step of an AutoRepeater, reading its current value, step and
            // maxRange.
            AutoRepeater repeater = (AutoRepeater) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repeater, "this$0");
            long current = repeater.currentNumber;
            long step = repeater.initialStep;
            long max = repeater.maxRange;
            long nextValue;
            // Past the maximum: wrap to the minimum when cycling, otherwise stay put
            if (max != -1L && current + step > max) {
                if (repeater.isCycle) {
                    nextValue = repeater.minRange;
                    // minRange uses the same -1 marker for unset, so cycling then wraps to 0
                    // instead.
                    if (nextValue == -1L) {
                        nextValue = 0L;
                    }
                } else {
                    nextValue = current;
                }
            } else {
                nextValue = step + current;
            }
            // A value is stored and reported only when it changed, and only when a listener is
            // set. Without a listener, currentNumber is not advanced either. Example: current 9,
            // step 2, max 10, no cycling leaves 9, and onIncrement is not called. With cycling and
            // minRange 1, the value becomes 1.
            if (nextValue != current) {
                AutoRepeater.Listener l = repeater.listener;
                if (l != null) {
                    repeater.currentNumber = nextValue;
                    l.onIncrement(nextValue);
                }
            }
            // Vibrates on every tap, including taps where the value stayed the same.
            repeater.vibrate();
        } else if (effectiveAction == 2) {
            // Action 2: the map filter button on the customer screen. Nothing at all happens while
            // isAppLock is true.
            CustomerFragment fragment = (CustomerFragment) target;
            int defaultValue = CustomerFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (!fragment.isAppLock) {
                // An unset tracker raises UninitializedPropertyAccessException naming appEvents.
                // The throw after it is never reached, because that call always throws.
                AgentEventTracker tracker = fragment.analyticsLogger;
                if (tracker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                    throw null;
                }
                // The event carries no attribute map. It is sent before the destination check, so
                // it is recorded even when navigation is skipped.
                AnalyticsEvent event = new AnalyticsEvent("on_map_filter_click", null);
                tracker.getEventSender().track(event);
                NavController navController = fragment.getNavController();
                NavDestination destination = navController.getCurrentDestination();
                // Navigation runs only when destination.getId() equals R.id.customerFragment. A null
                // destination or any other id leaves the tap with just the logged event.
                if (destination != null) {
                    Integer destId = Integer.valueOf(destination.getId());
                    if (destId != null && destId.intValue() == R.id.customerFragment) {
                        fragment.getNavController().navigate(R.id.action_customerFragment_to_customerFilterBottomSheet, null, null);
                    }
                }
            }
        } else if (effectiveAction == 3) {
            // Action 3: requests fine and coarse location together in one launch. The grant result
            // goes to whatever callback the launcher was registered with, not to this method.
            LocationPermissionFragment fragment = (LocationPermissionFragment) target;
            int unset = LocationPermissionFragment.UNSET;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.foregroundPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        } else if (effectiveAction == 4) {
            // Action 4: the negative button of the general dialog. The dialog is dismissed first,
            // and then the onNegativeClick callback runs if one is set. That callback is a static
            // field, so every BazaarGeneralDialog shares it.
            BazaarGeneralDialog dialog = (BazaarGeneralDialog) target;
            Function0<Unit> positiveClick = BazaarGeneralDialog.onPositiveClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            Function0<Unit> negativeClick = BazaarGeneralDialog.onNegativeClick;
            if (negativeClick != null) {
                negativeClick.invoke();
            }
        } else if (effectiveAction == 5) {
            // Action 5: the revisit log button on the home screen. It logs on_revisit_log_clicked
            // with the current customer's attributes, then opens the visit log.
            HomeFragment fragment = (HomeFragment) target;
            int zero = HomeFragment.zero;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            AgentEventTracker tracker = fragment.appEvents;
            if (tracker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                throw null;
            }
            // Resolving the lazy value creates the OrderViewModel on first use. The customer is
            // then read from its user repository.
            CustomerModel customer = ((OrderViewModel) fragment.orderViewModelLazy.getValue()).userRepository.getCustomer();
            HashMap<String, Object> eventMap = new HashMap<>();
            AgentEventTracker.putCustomerAttributes(customer, eventMap);
            AnalyticsEvent event = new AnalyticsEvent("on_revisit_log_clicked", eventMap);
            tracker.getEventSender().track(event);

            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            // Navigation's navigate throws IllegalArgumentException when the current destination
            // does not define the action, for example on a quick second tap after the first
            // navigation. The check against homeFragment avoids this, and a null destination skips
            // navigation.
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.homeFragment) {
                    fragment.getNavController().navigate(R.id.action_homeFragment_to_visitLogFragment, null, null);
                }
            }
        } else if (effectiveAction == 6) {
            // Action 6: moves up one level from the OTP login screen.
            BaseHomeFragment fragment = (LoginOTPFragment) target;
            int defaultFlag = LoginOTPFragment.DEFAULT_FLAG;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().navigateUp();
        } else if (effectiveAction == 7) {
            // Action 7: the plain OTP choice in the picker. It passes "OTP" to onOtpSelected and
            // then dismisses the sheet. If the callback is unset, the tap throws before dismiss,
            // so the sheet stays open.
            OtpPickerBottomSheetFragment fragment = (OtpPickerBottomSheetFragment) target;
            int ownerTag = OtpPickerBottomSheetFragment.ownerTag;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            Function1<? super String, Unit> onSelect = fragment.onOtpSelected;
            if (onSelect != null) {
                onSelect.invoke("OTP");
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onSelect");
                throw null;
            }
            fragment.dismiss();
        } else if (effectiveAction == 8) {
            // Actions 8, 9 and 11 and the default branch each pop the back stack of their own
            // screen and do nothing else.
            BaseHomeFragment fragment = (CategoryProductivityFragment) target;
            int defaultValue = CategoryProductivityFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        } else if (effectiveAction == 9) {
            BaseHomeFragment fragment = (OrderTrackerFragment) target;
            int defaultValue = OrderTrackerFragment.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        } else if (effectiveAction == 10) {
            // Action 10: from the product screen to the order screen, only while productFragment
            // is the current destination.
            BaseHomeFragment fragment = (ProductFragment) target;
            int defaultIndex = ProductFragment.DEFAULT_INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.productFragment) {
                    fragment.getNavController().navigate(R.id.action_productFragment_to_orderFragment, null, null);
                }
            }
        } else if (effectiveAction == 11) {
            BaseHomeFragment fragment = (RecommendedProductFragment) target;
            int zero = RecommendedProductFragment.ZERO;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        } else if (effectiveAction == 12) {
            // Action 12: uses the same customer-attribute logging and the same event name as
            // action 5. It then opens the EvriLin screen, but only while the view-only recommended
            // product screen is current.
            RecommendedProductViewOnlyFragment fragment = (RecommendedProductViewOnlyFragment) target;
            int defaultInt = RecommendedProductViewOnlyFragment.DEFAULT_INT;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            AgentEventTracker tracker = fragment.appEvents;
            if (tracker == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                throw null;
            }
            CustomerModel customer = ((OrderViewModel) fragment.orderViewModel.getValue()).userRepository.getCustomer();
            HashMap<String, Object> eventMap = new HashMap<>();
            AgentEventTracker.putCustomerAttributes(customer, eventMap);
            AnalyticsEvent event = new AnalyticsEvent("on_revisit_log_clicked", eventMap);
            tracker.getEventSender().track(event);

            NavController navController = fragment.getNavController();
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                Integer destId = Integer.valueOf(destination.getId());
                if (destId != null && destId.intValue() == R.id.recommendedProductViewOnlyFragment) {
                    fragment.getNavController().navigate(R.id.action_recommendedProductViewOnlyFragment_to_evriLinFragment, null, null);
                }
            }
        } else if (effectiveAction == 13) {
            // Action 13: the confirm button of the quantity sheet. It first records on the product
            // which volumetric promo applies. It then reports the typed quantity through
            // quantityCallback as an update or a removal, and logs the matching cart event.
            ProductQuantitySheet sheet = (ProductQuantitySheet) target;
            int zeroValue = ProductQuantitySheet.ZERO_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
            ProductQuantityBindingBase binding = sheet.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The text is read once here and parsed further down. A value that is not a number
            // makes Integer.parseInt throw NumberFormatException.
            String quantity = String.valueOf(binding.quantityInput.getText());
            VolumetricDiscountSlab slab = sheet.volumetricSlab;
            // unit is non-null only when a slab is selected. The null test below then clears the
            // promo, so the two blocks act as one if/else.
            Unit unit;
            // Apply the selected slab's promo to the product, or clear it when no slab is selected
            if (slab != null) {
                ProductModel product = sheet.product;
                if (product != null) {
                    VolumetricDiscount discount = sheet.volumetricDiscount;
                    // The promo id comes from the sheet's volumetricDiscount, not from the slab.
                    // It ends up null when a slab is set but no discount object is.
                    product.appliedPromoId = discount != null ? discount.getPromoId() : null;
                }
                if (product != null) {
                    product.appliedDiscount = DurationFormatter.toDouble(slab.getDiscount());
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                ProductModel product = sheet.product;
                if (product != null) {
                    product.appliedPromoId = null;
                }
                if (product != null) {
                    product.appliedDiscount = 0.0;
                }
            }
            // An empty field or a value of 0 counts as a removal. For example, "3" sends
            // ("update", 3, product, sheet), while "" or "0" sends ("remove", 0, product, sheet).
            if (!(quantity.length() == 0) && Integer.parseInt(quantity) != 0) {
                Function4<? super String, ? super Integer, ? super ProductModel, ? super ProductQuantitySheet, Unit> function4 = sheet.quantityCallback;
                if (function4 != null) {
                    Integer count = Integer.parseInt(quantity);
                    ProductModel product = sheet.product;
                    // checkNotNull throws if the sheet has no product, so the callback never
                    // receives a null product.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(product);
                    function4.invoke("update", count, product, sheet);
                    // The add-to-cart event is logged only when a quantityCallback exists. The
                    // removal event below is logged whether or not one exists.
                    AgentEventTracker tracker = sheet.analyticsTracker;
                    if (tracker == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                        throw null;
                    }
                    ProductModel product2 = sheet.product;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(product2);
                    int cartQuantity = Integer.parseInt(quantity);
                    HashMap<String, Object> eventMap = new HashMap<>();
                    // CartQuantity is parsed again from the same text, so it always equals the
                    // count passed to the callback.
                    eventMap.put("CartQuantity", cartQuantity);
                    AgentEventTracker.putProductAttributes(eventMap, product2);
                    AnalyticsEvent event = new AnalyticsEvent("on_add_to_cart", eventMap);
                    tracker.getEventSender().track(event);
                }
            } else {
                Function4<? super String, ? super Integer, ? super ProductModel, ? super ProductQuantitySheet, Unit> function4 = sheet.quantityCallback;
                if (function4 != null) {
                    Integer count = 0;
                    ProductModel product = sheet.product;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(product);
                    function4.invoke("remove", count, product, sheet);
                }
                // A removal is logged even with no callback set, and it still requires a non-null
                // product, or checkNotNull throws.
                AgentEventTracker tracker = sheet.analyticsTracker;
                if (tracker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                    throw null;
                }
                ProductModel product3 = sheet.product;
                kotlin.jvm.internal.Intrinsics.checkNotNull(product3);
                HashMap<String, Object> eventMap = new HashMap<>();
                AgentEventTracker.putProductAttributes(eventMap, product3);
                AnalyticsEvent event = new AnalyticsEvent("on_remove_from_cart", eventMap);
                tracker.getEventSender().track(event);
            }
            // initialQuantity is reset to 0 on both paths, after the callback and the logging have
            // run.
            sheet.initialQuantity = 0;
        } else if (effectiveAction == 14) {
            // Action 14: turns off order number mode and then asks for the device location
            // settings. The flag is cleared before the request starts.
            EvriLinFragment fragment = (EvriLinFragment) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.isOrderNumberMode = false;
            fragment.requestLocationSettings();
        } else {
            // Default branch: back from the sign-up map screen.
            BaseHomeFragment fragment = (SignUpMapFragment) target;
            int placeholderCode = SignUpMapFragment.placeholderCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getNavController().popBackStack();
        }
    }
}
