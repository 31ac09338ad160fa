/*
 * Maps this module's data-binding layout resources to the binding classes that wrap their inflated
 * views. A static SparseIntArray turns each R.layout id into a private constant from 1 to 54.
 * getDataBinder switches on that constant, checks the root view's tag string and constructs the
 * matching binding with the given component and view. getLayoutId goes the other way, from a tag
 * string to an R.layout id, and convertBrIdToString turns a numeric property id into its name.
 * collectDependencies supplies two more mappers for layouts that are not in these tables. Every
 * table is filled in a static initializer, so callers need no set-up call before using any method.
 */
package com.tech.bazaar.agent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityHomeBinding2;
import app.databinding.AgentItemBinding;
import app.databinding.AgentItemBinding2;
import app.databinding.AgentListBinding;
import app.databinding.AgentDashboardBinding;
import app.databinding.BasketTotalBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoryBinding;
import app.databinding.CategoryProgressBinding;
import app.databinding.CategoryPushBinding;
import app.databinding.ComposeFrameBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContainerBinding;
import app.databinding.CustomerSheetBinding;
import app.databinding.DialogBinding;
import app.databinding.EnableToggleBinding;
import app.databinding.FilterItemBinding;
import app.databinding.FragmentLocationPermissionBinding2;
import app.databinding.FragmentEvriLinBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeBinding3;
import app.databinding.HomeCollectionBindingImpl;
import app.databinding.InfoItemBinding;
import app.databinding.ListBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBindingImpl;
import app.databinding.OrderConfirmBinding;
import app.databinding.OrderListBinding;
import app.databinding.OtpLoginBindingImpl;
import app.databinding.PhoneInputBinding;
import app.databinding.PhoneSearchBinding;
import app.databinding.PinEntryBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProductItemBinding2;
import app.databinding.ProductListBinding;
import app.databinding.ProductQuantityBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.ShareOptionsBinding;
import app.databinding.ShimmerCategoryBindingImpl;
import app.databinding.ShopTypeBinding;
import app.databinding.SignUpFormBinding2;
import app.databinding.SignUpOtpBinding;
import app.databinding.SignupCnicBindingImpl;
import app.databinding.StickyBasketBinding;
import app.databinding.SubProductBinding;
import app.databinding.UploadBinding;
import app.databinding.VhBasketBinding;
import app.databinding.VisitFilterBinding;
import app.databinding.VisitLogBinding;
import app.databinding.VolumetricDiscountBindingImpl;
import app.databinding.VolumetricSlabBinding;
import app.databinding.ViewSignupMapFragmentBinding;

/**
 * Instances hold no fields; all lookups read the static tables below, so any instance answers the
 * same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants run from 1 to 54 with no gaps, and 0 is never used. SparseIntArray.get
   * returns 0 for a key it lacks, so a lookup result of 0 can only mean "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_AGENTTABBAR = 2;

  private static final int LAYOUT_CATEGORYCONTENTSCROLLING = 3;

  private static final int LAYOUT_DIALOGBAZAARVALIDATION = 4;

  private static final int LAYOUT_FILTERITEM = 5;

  private static final int LAYOUT_FRAGMENTAGENT = 6;

  private static final int LAYOUT_FRAGMENTAPPLOCK = 7;

  private static final int LAYOUT_FRAGMENTBOTTOMLIST = 8;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETOTPPICKER = 9;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCTIVITY = 11;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTLOCATIONPERMISSION = 14;

  private static final int LAYOUT_FRAGMENTLOGIN = 15;

  private static final int LAYOUT_FRAGMENTLOGINENTEROTP = 16;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 17;

  private static final int LAYOUT_FRAGMENTORDER = 18;

  private static final int LAYOUT_FRAGMENTORDERCHECKSHEET = 19;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTORDERTRACKER = 21;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 22;

  private static final int LAYOUT_FRAGMENTPRODUCT = 23;

  private static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 24;

  private static final int LAYOUT_FRAGMENTPRODUCTVIEWONLY = 25;

  private static final int LAYOUT_FRAGMENTQUANTITYSHEET = 26;

  private static final int LAYOUT_FRAGMENTREVISITLOG = 27;

  /**
   * Each constant here must have three partners: a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
   * single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. Without a lookup entry the
   * layout is never recognised, and without a case the method falls through and returns null.
   */
  private static final int LAYOUT_FRAGMENTSIGNUPCNIC = 28;

  private static final int LAYOUT_FRAGMENTSIGNUPENTEROTP = 29;

  private static final int LAYOUT_LAYOUTAGENTCNICVIEW = 30;

  private static final int LAYOUT_LAYOUTBAZAARDIALOG = 31;

  private static final int LAYOUT_LAYOUTFILTERBOTTOMSHEET = 32;

  private static final int LAYOUT_LISTITEMVIEWSEPARATOR = 33;

  private static final int LAYOUT_MONTHLYMETRICSITEM = 34;

  private static final int LAYOUT_PROCESSTOORDERLAYOUT = 35;

  private static final int LAYOUT_SEARCHCUSTOMERBOTTOMSHEET = 36;

  private static final int LAYOUT_SEARCHVIEWLAYOUT = 37;

  private static final int LAYOUT_VHAGENTS = 38;

  private static final int LAYOUT_VHAGENTSSHIMMER = 39;

  private static final int LAYOUT_VHBASKET = 40;

  private static final int LAYOUT_VHCATEGORY = 41;

  private static final int LAYOUT_VHCATEGORYPRODUCTIVITY = 42;

  private static final int LAYOUT_VHPRODUCT = 43;

  private static final int LAYOUT_VHPRODUCTSHIMMER = 44;

  private static final int LAYOUT_VHSHOPTYPE = 45;

  private static final int LAYOUT_VHVOLUMETRICSLABS = 46;

  private static final int LAYOUT_VIEWHOMEBOTTOMBUTTONS = 47;

  private static final int LAYOUT_VIEWOTP = 48;

  private static final int LAYOUT_VIEWPHONESEARCH = 49;

  private static final int LAYOUT_VIEWPRODUCTSEARCH = 50;

  private static final int LAYOUT_VIEWREGISTRATIONFORM = 51;

  private static final int LAYOUT_VIEWSEARCHLOCATION = 52;

  private static final int LAYOUT_VIEWSIGNUPMAPFRAGMENT = 53;

  /**
   * This is the highest constant, which matches the 54 entries the lookup tables are sized for.
   */
  private static final int LAYOUT_VIEWVOLUMETRICDISCOUNT = 54;

  /**
   * Keyed by the R.layout resource id and valued by the private constants above. The initial
   * capacity of 54 equals the number of puts in the static block, so filling it needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // The static block runs once, when the class is initialised, before any method of this class
    // can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_tab_bar, LAYOUT_AGENTTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_content_scrolling, LAYOUT_CATEGORYCONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bazaar_validation, LAYOUT_DIALOGBAZAARVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agent, LAYOUT_FRAGMENTAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_list, LAYOUT_FRAGMENTBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_otp_picker, LAYOUT_FRAGMENTBOTTOMSHEETOTPPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_productivity, LAYOUT_FRAGMENTCATEGORYPRODUCTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_permission, LAYOUT_FRAGMENTLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_enter_otp, LAYOUT_FRAGMENTLOGINENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_check_sheet, LAYOUT_FRAGMENTORDERCHECKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirmation, LAYOUT_FRAGMENTORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_tracker, LAYOUT_FRAGMENTORDERTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_view_only, LAYOUT_FRAGMENTPRODUCTVIEWONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quantity_sheet, LAYOUT_FRAGMENTQUANTITYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revisit_log, LAYOUT_FRAGMENTREVISITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_c_n_i_c, LAYOUT_FRAGMENTSIGNUPCNIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_enter_otp, LAYOUT_FRAGMENTSIGNUPENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agent_cnic_view, LAYOUT_LAYOUTAGENTCNICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bazaar_dialog, LAYOUT_LAYOUTBAZAARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_bottomsheet, LAYOUT_LAYOUTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_view_separator, LAYOUT_LISTITEMVIEWSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monthly_metrics_item, LAYOUT_MONTHLYMETRICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_to_order_layout, LAYOUT_PROCESSTOORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_customer_bottomsheet, LAYOUT_SEARCHCUSTOMERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view_layout, LAYOUT_SEARCHVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_agents, LAYOUT_VHAGENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_agents_shimmer, LAYOUT_VHAGENTSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_basket, LAYOUT_VHBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_category, LAYOUT_VHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_category_productivity, LAYOUT_VHCATEGORYPRODUCTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_product, LAYOUT_VHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_product_shimmer, LAYOUT_VHPRODUCTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_shop_type, LAYOUT_VHSHOPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_volumetric_slabs, LAYOUT_VHVOLUMETRICSLABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_bottom_buttons, LAYOUT_VIEWHOMEBOTTOMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_otp, LAYOUT_VIEWOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_search, LAYOUT_VIEWPHONESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_search, LAYOUT_VIEWPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_registration_form, LAYOUT_VIEWREGISTRATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_location, LAYOUT_VIEWSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signup_map_fragment, LAYOUT_VIEWSIGNUPMAPFRAGMENT);
    // After this last put, all 54 constants are reachable, and every one of them has a case in the
    // single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_volumetric_discount, LAYOUT_VIEWVOLUMETRICDISCOUNT);
  }

  /**
   * Builds a new two-element list on each call, holding new instances of the library's
   * base-adapters mapper and of the common module's generated mapper. Their layouts and property
   * ids are handled by those mappers, not by the tables in this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tech.bazaar.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for one root view, or null when layoutId is not one of the 54 layouts in
   * INTERNAL_LAYOUT_ID_LOOKUP. For example, R.layout.vh_basket maps to 40, which selects the
   * LAYOUT_VHBASKET case. That case requires the tag "layout/vh_basket_0" and then returns a new
   * VhBasketBinding built from the same component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unknown. In that case the view's tag is never read, so
    // such a view may carry no tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a recognised layout, a missing tag is an error rather than a silent null. It stops the
      // method before any binding constructor runs on a view that lacks the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case body either returns or throws, so no case falls through into the next one. The
      // order of the cases has no effect.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The literal is the receiver of equals, so a tag that is not a String (an Integer, for
          // example) simply compares false. It then reaches the IllegalArgumentException below
          // instead of causing a cast error. The match is exact, so a tag with any other suffix or
          // case is rejected.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding2(component, view);
          }
          // The message gives the expected layout name and appends the received tag through its
          // toString. A view inflated from another layout therefore shows which tag it actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTTABBAR: {
          if ("layout/agent_tab_bar_0".equals(tag)) {
            // Binding class names in this switch often differ from their layout names, as with
            // agent_tab_bar and HomeCollectionBindingImpl here. When changing a layout, find its
            // case by the layout name in the tag string, not by the class name.
            return new HomeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCONTENTSCROLLING: {
          if ("layout/category_content_scrolling_0".equals(tag)) {
            return new CategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBAZAARVALIDATION: {
          if ("layout/dialog_bazaar_validation_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bazaar_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEM: {
          if ("layout/filter_item_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENT: {
          if ("layout/fragment_agent_0".equals(tag)) {
            return new AgentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLOCK: {
          if ("layout/fragment_app_lock_0".equals(tag)) {
            // The fragment_app_lock layout is served by ComposeFrameBinding. This case has the
            // same shape as all the others: an exact tag check, then construction with the
            // component and view unchanged.
            return new ComposeFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMLIST: {
          if ("layout/fragment_bottom_list_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETOTPPICKER: {
          if ("layout/fragment_bottom_sheet_otp_picker_0".equals(tag)) {
            return new ShareOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_otp_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPRODUCTIVITY: {
          if ("layout/fragment_category_productivity_0".equals(tag)) {
            return new CategoryPushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_productivity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if ("layout/fragment_customer_0".equals(tag)) {
            return new CustomerSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home and fragment_product_view_only, below, are served by two different
            // classes, HomeBinding3 and HomeBinding2. A change to one layout does not alter the
            // other's binding.
            return new HomeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONPERMISSION: {
          if ("layout/fragment_location_permission_0".equals(tag)) {
            return new FragmentLocationPermissionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINENTEROTP: {
          if ("layout/fragment_login_enter_otp_0".equals(tag)) {
            return new OtpLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new OrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCHECKSHEET: {
          if ("layout/fragment_order_check_sheet_0".equals(tag)) {
            // fragment_order_check_sheet and fragment_order_confirmation, in the next case, return
            // OrderConfirmBinding and StickyBasketBinding respectively. Keep the tag and the class
            // paired exactly as written when editing either case.
            return new OrderConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_check_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRMATION: {
          if ("layout/fragment_order_confirmation_0".equals(tag)) {
            return new StickyBasketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
        }
        // fragment_order_tracker is bound to VisitLogBinding, and fragment_revisit_log further
        // down has its own FragmentEvriLinBinding. These are two separate bindings.
        case  LAYOUT_FRAGMENTORDERTRACKER: {
          if ("layout/fragment_order_tracker_0".equals(tag)) {
            return new VisitLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout/fragment_performance_0".equals(tag)) {
            return new AgentDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSEARCH: {
          if ("layout/fragment_product_search_0".equals(tag)) {
            return new SubProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTVIEWONLY: {
          if ("layout/fragment_product_view_only_0".equals(tag)) {
            return new HomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_view_only is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUANTITYSHEET: {
          if ("layout/fragment_quantity_sheet_0".equals(tag)) {
            return new ProductQuantityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quantity_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVISITLOG: {
          if ("layout/fragment_revisit_log_0".equals(tag)) {
            return new FragmentEvriLinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_revisit_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPCNIC: {
          if ("layout/fragment_signup_c_n_i_c_0".equals(tag)) {
            // The tag spells out "c_n_i_c" with separators, matching the resource name
            // fragment_signup_c_n_i_c. A tag written as "layout/fragment_signup_cnic_0" would be
            // rejected here.
            return new SignupCnicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_c_n_i_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPENTEROTP: {
          if ("layout/fragment_signup_enter_otp_0".equals(tag)) {
            return new SignUpOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAGENTCNICVIEW: {
          if ("layout/layout_agent_cnic_view_0".equals(tag)) {
            return new UploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agent_cnic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBAZAARDIALOG: {
          if ("layout/layout_bazaar_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bazaar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERBOTTOMSHEET: {
          if ("layout/layout_filter_bottomsheet_0".equals(tag)) {
            return new VisitFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIEWSEPARATOR: {
          if ("layout/list_item_view_separator_0".equals(tag)) {
            // The separator list item still goes through the full tag check and gets its own
            // ContainerBinding instance. This means every inflated separator view is bound
            // individually.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_view_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_MONTHLYMETRICSITEM: {
          if ("layout/monthly_metrics_item_0".equals(tag)) {
            return new CategoryProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for monthly_metrics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSTOORDERLAYOUT: {
          if ("layout/process_to_order_layout_0".equals(tag)) {
            return new BasketTotalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for process_to_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCUSTOMERBOTTOMSHEET: {
          if ("layout/search_customer_bottomsheet_0".equals(tag)) {
            return new PhoneSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_customer_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHVIEWLAYOUT: {
          if ("layout/search_view_layout_0".equals(tag)) {
            return new SearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VHAGENTS: {
          if ("layout/vh_agents_0".equals(tag)) {
            return new AgentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_agents is invalid. Received: " + tag);
        }
        case  LAYOUT_VHAGENTSSHIMMER: {
          if ("layout/vh_agents_shimmer_0".equals(tag)) {
            // The shimmer variant uses AgentItemBinding2, a separate class from the
            // AgentItemBinding returned for vh_agents just above. The two layouts are matched only
            // by their own exact tags.
            return new AgentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_agents_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_VHBASKET: {
          if ("layout/vh_basket_0".equals(tag)) {
            return new VhBasketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCATEGORY: {
          if ("layout/vh_category_0".equals(tag)) {
            // vh_category is constructed as ShimmerCategoryBindingImpl. The lookup for this case
            // still relies only on the vh_category tag, so no separate shimmer tag exists for it
            // in this class.
            return new ShimmerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VHCATEGORYPRODUCTIVITY: {
          if ("layout/vh_category_productivity_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_category_productivity is invalid. Received: " + tag);
        }
        case  LAYOUT_VHPRODUCT: {
          if ("layout/vh_product_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VHPRODUCTSHIMMER: {
          if ("layout/vh_product_shimmer_0".equals(tag)) {
            // vh_product and vh_product_shimmer, like the agent pair, map to two distinct binding
            // classes selected by their own tags.
            return new ProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_product_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_VHSHOPTYPE: {
          if ("layout/vh_shop_type_0".equals(tag)) {
            return new ShopTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_shop_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VHVOLUMETRICSLABS: {
          if ("layout/vh_volumetric_slabs_0".equals(tag)) {
            return new VolumetricSlabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_volumetric_slabs is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBOTTOMBUTTONS: {
          if ("layout/view_home_bottom_buttons_0".equals(tag)) {
            return new EnableToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_bottom_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOTP: {
          if ("layout/view_otp_0".equals(tag)) {
            return new PinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHONESEARCH: {
          if ("layout/view_phone_search_0".equals(tag)) {
            return new PhoneInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_phone_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTSEARCH: {
          if ("layout/view_product_search_0".equals(tag)) {
            return new SearchFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREGISTRATIONFORM: {
          if ("layout/view_registration_form_0".equals(tag)) {
            return new SignUpFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_registration_form is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHLOCATION: {
          if ("layout/view_search_location_0".equals(tag)) {
            return new LocationSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNUPMAPFRAGMENT: {
          if ("layout/view_signup_map_fragment_0".equals(tag)) {
            return new ViewSignupMapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_signup_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOLUMETRICDISCOUNT: {
          if ("layout/view_volumetric_discount_0".equals(tag)) {
            // This is the last of the 54 cases. It returns VolumetricDiscountBindingImpl, while
            // the slab list item above uses VolumetricSlabBinding.
            return new VolumetricDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_volumetric_discount is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup returned 0, because every constant from 1 to 54
    // has a case that returns or throws.
    return null;
  }

  /**
   * The multi-view form returns null when the array is empty and null after its checks. It never
   * builds a binding for any of these layouts. Its only other outcome is a RuntimeException when
   * the layout is known and the first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      // The check on the length comes before views[0] is read, so an empty array returns null
      // instead of throwing ArrayIndexOutOfBoundsException.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reads InnerBrLookup, which is initialised on first use by the JVM, so the first call also
   * fills that table. An id with no entry, 2 among them, returns null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This is the reverse of the tag check in getDataBinder. For example, "layout/view_otp_0"
   * returns R.layout.view_otp, while "layout/view_otp_1" or any unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a missing Integer would throw a
    // NullPointerException. Using 0 for "no such layout" matches the convention of
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class whose table is built only when convertBrIdToString first touches it. The JVM
   * runs its static block once, under its class-initialisation lock.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six puts below. The keys are sparse, 0 through 6 with no 2,
     * which a SparseArray handles without holding empty slots.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 holds the name "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "enabled");
      sKeys.put(3, "loading");
      sKeys.put(4, "filterType");
      // the bindings notify viewModel under both ids
      sKeys.put(5, "viewModel");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * A holder class, initialised lazily on the first getLayoutId call. Each key here must be the
   * same string the matching getDataBinder case compares against, or a tag that binds correctly
   * would still map to 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 54 entries, one for every layout in INTERNAL_LAYOUT_ID_LOOKUP and in the same
     * order. Each key has the form "layout/" plus the resource name plus "_0".
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/agent_tab_bar_0", R.layout.agent_tab_bar);
      sKeys.put("layout/category_content_scrolling_0", R.layout.category_content_scrolling);
      sKeys.put("layout/dialog_bazaar_validation_0", R.layout.dialog_bazaar_validation);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/fragment_agent_0", R.layout.fragment_agent);
      sKeys.put("layout/fragment_app_lock_0", R.layout.fragment_app_lock);
      sKeys.put("layout/fragment_bottom_list_0", R.layout.fragment_bottom_list);
      sKeys.put("layout/fragment_bottom_sheet_otp_picker_0", R.layout.fragment_bottom_sheet_otp_picker);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_category_productivity_0", R.layout.fragment_category_productivity);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_location_permission_0", R.layout.fragment_location_permission);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_enter_otp_0", R.layout.fragment_login_enter_otp);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_check_sheet_0", R.layout.fragment_order_check_sheet);
      sKeys.put("layout/fragment_order_confirmation_0", R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_order_tracker_0", R.layout.fragment_order_tracker);
      sKeys.put("layout/fragment_performance_0", R.layout.fragment_performance);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
      sKeys.put("layout/fragment_product_view_only_0", R.layout.fragment_product_view_only);
      sKeys.put("layout/fragment_quantity_sheet_0", R.layout.fragment_quantity_sheet);
      sKeys.put("layout/fragment_revisit_log_0", R.layout.fragment_revisit_log);
      // This key keeps the same "c_n_i_c" spelling as the fragment_signup_c_n_i_c case in
      // getDataBinder, so the two directions of the lookup agree.
      sKeys.put("layout/fragment_signup_c_n_i_c_0", R.layout.fragment_signup_c_n_i_c);
      sKeys.put("layout/fragment_signup_enter_otp_0", R.layout.fragment_signup_enter_otp);
      sKeys.put("layout/layout_agent_cnic_view_0", R.layout.layout_agent_cnic_view);
      sKeys.put("layout/layout_bazaar_dialog_0", R.layout.layout_bazaar_dialog);
      sKeys.put("layout/layout_filter_bottomsheet_0", R.layout.layout_filter_bottomsheet);
      sKeys.put("layout/list_item_view_separator_0", R.layout.list_item_view_separator);
      sKeys.put("layout/monthly_metrics_item_0", R.layout.monthly_metrics_item);
      sKeys.put("layout/process_to_order_layout_0", R.layout.process_to_order_layout);
      sKeys.put("layout/search_customer_bottomsheet_0", R.layout.search_customer_bottomsheet);
      sKeys.put("layout/search_view_layout_0", R.layout.search_view_layout);
      sKeys.put("layout/vh_agents_0", R.layout.vh_agents);
      sKeys.put("layout/vh_agents_shimmer_0", R.layout.vh_agents_shimmer);
      sKeys.put("layout/vh_basket_0", R.layout.vh_basket);
      sKeys.put("layout/vh_category_0", R.layout.vh_category);
      sKeys.put("layout/vh_category_productivity_0", R.layout.vh_category_productivity);
      sKeys.put("layout/vh_product_0", R.layout.vh_product);
      sKeys.put("layout/vh_product_shimmer_0", R.layout.vh_product_shimmer);
      sKeys.put("layout/vh_shop_type_0", R.layout.vh_shop_type);
      sKeys.put("layout/vh_volumetric_slabs_0", R.layout.vh_volumetric_slabs);
      sKeys.put("layout/view_home_bottom_buttons_0", R.layout.view_home_bottom_buttons);
      sKeys.put("layout/view_otp_0", R.layout.view_otp);
      sKeys.put("layout/view_phone_search_0", R.layout.view_phone_search);
      sKeys.put("layout/view_product_search_0", R.layout.view_product_search);
      sKeys.put("layout/view_registration_form_0", R.layout.view_registration_form);
      sKeys.put("layout/view_search_location_0", R.layout.view_search_location);
      sKeys.put("layout/view_signup_map_fragment_0", R.layout.view_signup_map_fragment);
      // With this last entry, a tag accepted by any case in getDataBinder also resolves here to
      // the R.layout id that selects that case.
      sKeys.put("layout/view_volumetric_discount_0", R.layout.view_volumetric_discount);
    }
  }
}
