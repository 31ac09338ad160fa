/*
 * Click handler for the sign-up map screen. One class covers two behaviours, chosen by the action
 * number given at construction. Action 0 reverse-geocodes the marker, publishes the address to the
 * shared sign-up view model, and then either pops back for customer sign-up or navigates to the
 * form with the phone and a SignUpUser built from the position. Any other action launches Places
 * autocomplete through the fragment's GooglePlaceRequest, initializing Places first when needed;
 * the result comes back with the request code used there.
 */
package signup;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.ui.signup.model.SignUpUser;
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpMapFragment;
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel;

import app.core.GooglePlaceRequest;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SignUpMapClickListener implements View.OnClickListener {

    public final int clickAction;
    public final SignUpMapFragment fragment;

    public SignUpMapClickListener(SignUpMapFragment signupMapFragment, int first_call) {
        this.clickAction = first_call;
        this.fragment = signupMapFragment;
    }

    // Action 0 confirms the picked location; any other action opens place autocomplete.
    @Override
    public final void onClick(View view) {
        int action = this.clickAction;
        SignUpMapFragment signupMapFragment = this.fragment;
        switch (action) {
            case 0:
                Marker marker = signupMapFragment.marker;
                // If no marker has been placed yet, the click does nothing.
                if (marker != null) {
                    // The address is set on the shared view model even when it is null, so any
                    // screen reading it must handle that case.
                    Address address = SignUpMapFragment.reverseGeocode((Geocoder) signupMapFragment.geocoder.getValue(), marker.getPosition());
                    ((SignupSharedViewModel) signupMapFragment.sharedViewModel.getValue()).getAddress().setValue(address);
                    // Customer sign-up skips the form and returns to the previous screen, with the
                    // address carried by the shared view model.
                    if (signupMapFragment.isCustomerSignup) {
                        signupMapFragment.getNavController().popBackStack();
                        return;
                    }
                    // Reverse geocoding may find no address; an empty address line is then
                    // stored.
                    SignUpUser signUpUser = new SignUpUser("", "", "", "", marker.getPosition().latitude, marker.getPosition().longitude, null, address != null && address.getAddressLine(0) != null ? address.getAddressLine(0) : "", "");
                    NavDestination currentDestination = signupMapFragment.getNavController().getCurrentDestination();
                    Integer currentDestinationId = currentDestination != null ? currentDestination.getId() : null;
                    int mapDestinationId = R.id.signUpMapFragment;
                    // Navigating only while the map is still the current destination stops a
                    // second quick tap from firing the action from another screen, where
                    // Navigation cannot resolve that action id and throws.
                    if (currentDestinationId != null && currentDestinationId.intValue() == mapDestinationId) {
                        NavController navController = (signupMapFragment.getNavController());
                        Bundle bundle = new Bundle();
                        // The receiving screen can find these values only under these exact key
                        // names.
                        bundle.putString("Phone", signupMapFragment.phone);
                        bundle.putParcelable("SIGNUP_USER", signUpUser);
                        navController.navigate(R.id.action_signUpMapFragment_to_signUpFormFragment, bundle, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                GooglePlaceRequest root = signupMapFragment.autocompleteHelper;
                // Without an autocomplete helper the click is ignored.
                if (root != null) {
                    boolean initialized = Places.isInitialized();
                    Activity context = root.activity;
                    if (!initialized) {
                        // Places is set up once per process with the map_key string resource, so
                        // later clicks skip this block.
                        String mapKey = context.getString(R.string.map_key);
                        Places.initialize(context, mapKey);
                        Places.createClient(context);
                    }
                    // Only the id, name and latitude/longitude of the chosen place are requested.
                    List fields = CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG});
                    // The helper's active flag picks full-screen mode; otherwise overlay mode is
                    // used.
                    AutocompleteActivityMode mode = (root.active ? AutocompleteActivityMode.FULLSCREEN : AutocompleteActivityMode.OVERLAY);

                    // setCountry limits suggestions to a single country code.
                    Intent intent = new Autocomplete.IntentBuilder(mode, fields).setCountry("PK").build(context);
                    Fragment hostFragment = root.fragment;
                    // Starting from the fragment, when one is set, delivers the result to that
                    // fragment's onActivityResult; otherwise the activity gets it. Both paths use
                    // the same request code.
                    if (hostFragment == null) {
                        context.startActivityForResult(intent, 6666);
                        return;
                    } else {
                        hostFragment.startActivityForResult(intent, 6666);
                        return;
                    }
                }
                return;
        }
    }
}
