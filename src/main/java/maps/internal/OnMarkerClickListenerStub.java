package maps.internal;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;

import java.util.HashMap;
import java.util.Iterator;

import app.customer.map.BaseMapFragment;
import app.customer.map.ClearLocationListener;
import app.customer.map.DirectionsClickListener;
import app.agent.analytics.AgentEventTracker;
import app.model.FilterType;
import app.visit.VisitDetailsModel;
import app.camera.CallbackDispatcher;
import app.ui.ViewUtilsKt;
import app.databinding.CustomerBinding;
import analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import tasks.DispatchRunnable;

/**
 * Handles marker clicks for CustomerFragment. It restyles every pin, highlights the clicked one,
 * sends an analytics event and fills the details card. Subclasses must be fa.e_2 whose dispatcher
 * holds the fragment and the filter type.
 */
public abstract class OnMarkerClickListenerStub extends ba.c_2 {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean o(int code, Parcel parcel, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        ba.j_2 markerDelegate;
        if (binder == null) {
            markerDelegate = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            // A null binder still yields a wrapper, around a null delegate.
            markerDelegate = localInterface instanceof ba.j_2 ? (ba.j_2) localInterface : new ba.h_2(binder);
        }
        ha.b_2 clickedMarker = new ha.b_2(markerDelegate);
        final CallbackDispatcher dispatcher = (CallbackDispatcher) ((fa.e_2) this).a;
        final CustomerFragment fragment = (CustomerFragment) dispatcher.arg0;
        final FilterType filterType = (FilterType) dispatcher.arg1;
        int i = CustomerFragment.DEFAULT_VALUE;
        // Both values come from the dispatcher; if either is null, these checks throw.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(filterType, "$filterType");

        // Lookup uses equals(), so this new wrapper must equal the one stored as a key.
        VisitDetailsModel selectedInfo = fragment.markersMap.get(clickedMarker);
        Integer priority = selectedInfo != null ? selectedInfo.priority : null;
        // When this check fails, nothing changes except the reply.
        if (BaseMapFragment.matchesFilter(priority, filterType)) {
            // Give every other marker the icon for its priority
            for (ha.b_2 marker : fragment.markersMap.keySet()) {
                VisitDetailsModel visitInfo = fragment.markersMap.get(marker);
                Integer markerPriority = visitInfo != null ? visitInfo.priority : null;
                int iconRes = BaseMapFragment.pinIconFor(markerPriority, filterType);
                if (!Intrinsics.areEqual(clickedMarker, marker)) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ha.a_2 descriptor = BaseMapFragment.createMarkerIcon(fragment, context, iconRes);
                    // A RemoteException is rethrown unchecked as ha.c_2, so it escapes the
                    // transaction.
                    try {
                        if (descriptor == null) {
                            marker.a.h0(null);
                        } else {
                            marker.a.h0(descriptor.a);
                        }
                    } catch (RemoteException e) {
                        throw new ha.c_2(e);
                    }
                }
            }

            // Mark the clicked marker as "selected" with the proper variant
            Iterator iterator = fragment.markersMap.keySet().iterator();
            // Priority 1 gives red, 3 green and 4 light blue. Any other priority, or a marker
            // without info, keeps blue.
            int selectedIconRes = R.drawable.icn_pin_blue_selected;
            while (iterator.hasNext()) {
                ha.b_2 currentMarker = (ha.b_2) iterator.next();
                if (Intrinsics.areEqual(clickedMarker, currentMarker)) {
                    VisitDetailsModel info = fragment.markersMap.get(currentMarker);
                    if (info != null) {
                        int priorityValue = info.priority;
                        if (priorityValue == 1) {
                            selectedIconRes = R.drawable.icn_pin_red_selected;
                            continue;
                        }
                        if (priorityValue == 3) {
                            selectedIconRes = R.drawable.icn_pin_green_selected;
                            continue;
                        }
                        if (priorityValue != 4) {
                            break;
                        }
                        selectedIconRes = R.drawable.icn_pin_light_blue_selected;
                    }
                    break;
                }
            }

            Context selectedContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(selectedContext, "requireContext()");
            ha.a_2 selectedIcon = BaseMapFragment.createMarkerIcon(fragment, selectedContext, selectedIconRes);
            try {
                if (selectedIcon == null) {
                    clickedMarker.a.h0(null);
                } else {
                    clickedMarker.a.h0(selectedIcon.a);
                }
            } catch (RemoteException e) {
                throw new ha.c_2(e);
            }

            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one. The runnable runs 300 ms later.
            new Handler().postDelayed(new DispatchRunnable(2, fragment, clickedMarker), 300L);

            // pinInfo may be null. Every use below checks it, and the event is still sent, with
            // empty params.
            VisitDetailsModel pinInfo = fragment.markersMap.get(clickedMarker);
            AgentEventTracker appEvents = fragment.appEvents;
            // appEvents and binding are late-initialized; reading either unset throws
            // UninitializedPropertyAccessException.
            if (appEvents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appEvents");
                throw null;
            }
            HashMap<String, Object> params = new HashMap<>();
            if (pinInfo != null) {
                params.put("CustomerPhone", pinInfo.phone);
                params.put("VisitId", pinInfo.visitId);
                params.put("Notes", pinInfo.notes);
                params.put("StoreName", pinInfo.storeName);
                params.put("OwnerName", pinInfo.ownerName);
                params.put("Latitude", pinInfo.latitude);
                params.put("Longitude", pinInfo.longitude);
                params.put("Priority", pinInfo.priority);
                // BA_Screen is added only for pins whose priority equals the collections priority.
                Integer collectionPriority = FilterType.COLLECTIONS.getPriority();
                if (collectionPriority != null && pinInfo.priority == collectionPriority) {
                    params.put("BA_Screen", "Map");
                }
            }
            AnalyticsEvent event = new AnalyticsEvent("on_customer_pin_clicked", params);
            appEvents.eventSender.send(event);

            // Defaults are applied on every click, before the HBL Konnect override, because the
            // same views serve every selected pin.
            fragment.setupBottomSheet(true);
            CustomerBinding customerBinding = fragment.binding;
            if (customerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE.
            customerBinding.cardDetails.setVisibility(0);
            CustomerBinding customerBinding2 = fragment.binding;
            if (customerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerBinding2.tvStoreName.setText(pinInfo != null ? pinInfo.storeName : null);
            CustomerBinding customerBinding3 = fragment.binding;
            if (customerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Owner and phone go on two lines. A null pinInfo or field appears as the text "null".
            customerBinding3.tvOwnerName.setText(new StringBuilder()
                    .append(pinInfo != null ? pinInfo.ownerName : null).append('\n')
                    .append(pinInfo != null ? pinInfo.phone : null).toString());

            CustomerBinding customerBinding4 = fragment.binding;
            if (customerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerBinding4.btnForward.setOnClickListener(new ClearLocationListener(pinInfo, fragment));
            CustomerBinding customerBinding5 = fragment.binding;
            if (customerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerBinding5.ivPin.setImageResource(R.drawable.icon_pin);
            CustomerBinding customerBinding6 = fragment.binding;
            if (customerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView = customerBinding6.tvOwnerName;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvOwnerName");
            ViewUtilsKt.show(appCompatTextView);
            CustomerBinding customerBinding7 = fragment.binding;
            if (customerBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageButton appCompatImageButton = customerBinding7.btnForward;
            Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "binding.btnForward");
            ViewUtilsKt.show(appCompatImageButton);
            CustomerBinding customerBinding8 = fragment.binding;
            if (customerBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerBinding8.btnLocation.setImageResource(R.drawable.ic_location_white);

            if (pinInfo != null) {
                Integer hblPriority = FilterType.HBL_KONNECT.getPriority();
                if (hblPriority != null && pinInfo.priority == hblPriority) {
                    CustomerBinding customerBinding9 = fragment.binding;
                    if (customerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    customerBinding9.ivPin.setImageResource(R.drawable.ic_hbl_pin);
                    CustomerBinding customerBinding10 = fragment.binding;
                    if (customerBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatTextView appCompatTextView2 = customerBinding10.tvOwnerName;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvOwnerName");
                    // 8 is View.GONE. HBL Konnect pins hide the owner line and the forward button.
                    appCompatTextView2.setVisibility(8);
                    CustomerBinding customerBinding11 = fragment.binding;
                    if (customerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageButton appCompatImageButton2 = customerBinding11.btnForward;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "binding.btnForward");
                    appCompatImageButton2.setVisibility(8);
                    CustomerBinding customerBinding12 = fragment.binding;
                    if (customerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    customerBinding12.btnLocation.setImageResource(R.drawable.ic_location_black);
                }
            }

            CustomerBinding customerBinding13 = fragment.binding;
            if (customerBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            customerBinding13.btnLocation.setOnClickListener(new DirectionsClickListener(pinInfo, fragment));
        }

        // Always answers 1 (true), so the click counts as consumed even when the filter did not
        // match. The map's default marker behaviour is therefore skipped.
        reply.writeNoException();
        int flag = ba.d_2.a;
        reply.writeInt(1);
        return true;
    }
}
