/*
 * Maps two layout resources to their binding classes for Android data binding. A static
 * SparseIntArray turns a resource id into a small local constant. getDataBinder switches on that
 * constant and checks the root view's tag before building a DialogBinding or a BottomSheetBinding.
 * getLayoutId does the reverse lookup, from tag string to resource id, through a holder class.
 * collectDependencies reports the base adapters mapper so the data binding library consults it as
 * well.
 */
package com.tech.bazaar.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.tech.bazaar.agent.R;

import app.ui.binding.BottomSheetBinding;
import app.ui.binding.DialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in
   * getDataBinder means the layout is not one of these.
   */
  private static final int LAYOUT_LAYOUTBAZAARDIALOG = 1;

  private static final int LAYOUT_LAYOUTKHAATAWHATSAPPSELECTIONBOTTOMSHEET = 2;

  /**
   * Keyed by R.layout id, with one of the local constants above as the value. The static block
   * below fills it once, when the class loads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.layout_bazaar_dialog, LAYOUT_LAYOUTBAZAARDIALOG);
    layoutIds.put(R.layout.layout_khaata_whats_app_selection_bottom_sheet, LAYOUT_LAYOUTKHAATAWHATSAPPSELECTIONBOTTOMSHEET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the switch and reaches return null, so another
    // mapper can handle that layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag has the form layout/<name>_0 and must match exactly. A view without a tag throws
      // RuntimeException, and a wrong tag throws IllegalArgumentException naming the tag it
      // received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBAZAARDIALOG: {
          if("layout/layout_bazaar_dialog_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bazaar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKHAATAWHATSAPPSELECTIONBOTTOMSHEET: {
          if("layout/layout_khaata_whats_app_selection_bottom_sheet_0".equals(tag)) {
            return new BottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_khaata_whats_app_selection_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null. For a known layout the first view must still carry a tag, but
    // no binding is built here and null is returned either way.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only binding id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag missing from sKeys, including null, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so sKeys is built on the first call to getLayoutId rather than when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_bazaar_dialog_0", R.layout.layout_bazaar_dialog);
      sKeys.put("layout/layout_khaata_whats_app_selection_bottom_sheet_0", R.layout.layout_khaata_whats_app_selection_bottom_sheet);
    }
  }
}
