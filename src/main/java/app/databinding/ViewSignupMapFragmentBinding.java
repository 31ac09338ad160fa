/*
 * Gives typed access to the views of the sign-up map layout. A static table assigns each view id a
 * slot, and the public constructor has mapBindings fill a seven-slot array from the inflated tree.
 * The private constructor then casts each slot to its field and wraps the two included layouts in
 * their own bindings. The layout declares no variables, so the binding hooks at the end do no
 * work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.tech.bazaar.agent.R;

/**
 * The sign-up map screen (view_signup_map_fragment): header, map, the confirm and back buttons, and the included
 * loader and place search bar.
 */
public final class ViewSignupMapFragmentBinding extends ViewDataBinding {
  /**
   * Slots run from 1 to 6 because slot 0 holds the root view, which is found without an entry in
   * this table.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.changeLocation, 1);
    sViewsWithIds.put(R.id.confirmLocation, 2);
    sViewsWithIds.put(R.id.headerText, 3);
    sViewsWithIds.put(R.id.locationSearch, 4);
    sViewsWithIds.put(R.id.map, 5);
    sViewsWithIds.put(R.id.mapLoader, 6);
  }

  public final ImageView changeLocation;
  public final Button confirmLocation;
  public final TextView headerText;
  public final SignupLocationSearchBinding locationSearch;
  public final MapView map;
  public final MapLoaderBinding mapLoader;

  public ViewSignupMapFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ViewSignupMapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange never has a field to handle.
    super(bindingComponent, root, 0);
    this.changeLocation = (ImageView) bindings[1];
    this.confirmLocation = (Button) bindings[2];
    this.headerText = (TextView) bindings[3];
    // The included search bar and loader are plain view bindings of their own layouts.
    this.locationSearch = SignupLocationSearchBinding.bind((View) bindings[4]);
    this.map = (MapView) bindings[5];
    this.mapLoader = MapLoaderBinding.bind((View) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets a later lookup on the same view return this object
    // instead of binding the views again.
    root.setTag(R.id.dataBinding, this);
  }

  public static ViewSignupMapFragmentBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.view_signup_map_fragment, (ViewGroup) null, false, null);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
