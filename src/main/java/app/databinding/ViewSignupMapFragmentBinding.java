package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.tech.bazaar.agent.R;

/**
 * The sign-up map screen (view_signup_map_fragment): header, map, the confirm and back buttons, and the included
 * loader and place search bar.
 */
public final class ViewSignupMapFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ImageView changeLocation;
  public final Button confirmLocation;
  public final TextView headerText;
  public final SignupLocationSearchBinding locationSearch;
  public final MapView map;
  public final MapLoaderBinding mapLoader;

  private ViewSignupMapFragmentBinding(RelativeLayout rootView, ImageView changeLocation, Button confirmLocation,
      TextView headerText, SignupLocationSearchBinding locationSearch, MapView map, MapLoaderBinding mapLoader) {
    this.rootView = rootView;
    this.changeLocation = changeLocation;
    this.confirmLocation = confirmLocation;
    this.headerText = headerText;
    this.locationSearch = locationSearch;
    this.map = map;
    this.mapLoader = mapLoader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewSignupMapFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_signup_map_fragment, null, false));
  }

  public static ViewSignupMapFragmentBinding bind(View rootView) {
    int id = R.id.changeLocation;
    ImageView changeLocation = ViewBindings.findChildViewById(rootView, id);
    if (changeLocation != null) {
      id = R.id.confirmLocation;
      Button confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation != null) {
        id = R.id.headerText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
          id = R.id.locationSearch;
          View locationSearch = ViewBindings.findChildViewById(rootView, id);
          if (locationSearch != null) {
            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map != null) {
              id = R.id.mapLoader;
              View mapLoader = ViewBindings.findChildViewById(rootView, id);
              if (mapLoader != null) {
                return new ViewSignupMapFragmentBinding((RelativeLayout) rootView, changeLocation, confirmLocation,
                    headerText, SignupLocationSearchBinding.bind(locationSearch), map, MapLoaderBinding.bind(mapLoader));
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
