/*
 * Maps layout resource ids and root-view tags to binding objects for data binding, and turns
 * bindable property ids into their names. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to an internal id from 1 to 87. getDataBinder then reads the root view's tag and sends ids 1..50
 * to internalGetViewDataBinding0 and ids 51..87 to internalGetViewDataBinding1, where each case
 * builds one binding class once the tag matches its expected string. getLayoutId runs the other
 * way, from tag string to layout id, through InnerLayoutIdLookup. The two nested holder classes
 * fill their tables on first use, while the outer table is filled when the class loads.
 */
package com.bosch.innopark;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.databinding.BookParkingBindingImpl;
import com.bosch.innopark.databinding.ParkingSlotsBinding;
import com.bosch.innopark.databinding.SplashButtonBinding;
import com.bosch.innopark.databinding.NoVehiclesBinding;
import com.bosch.innopark.databinding.ContactInfoBinding;
import com.bosch.innopark.databinding.ProfileBinding;
import com.bosch.innopark.databinding.SearchToolbarBinding;
import com.bosch.innopark.databinding.TimePickerBinding;
import com.bosch.innopark.databinding.EulaBinding;
import com.bosch.innopark.databinding.TwoLineTextBinding;
import com.bosch.innopark.databinding.ParkingImageBinding;
import com.bosch.innopark.databinding.ReservationBinding;
import com.bosch.innopark.databinding.CheckInSuccessBinding;
import com.bosch.innopark.databinding.TicketCardBinding;
import com.bosch.innopark.databinding.SlotSelectionBinding;
import com.bosch.innopark.databinding.TicketConfirmationBinding;
import com.bosch.innopark.databinding.OperatingHoursBinding;
import com.bosch.innopark.databinding.ToolTipBinding;
import com.bosch.innopark.databinding.TicketInfoBinding;
import com.bosch.innopark.databinding.MainFragmentBinding;
import com.bosch.innopark.databinding.BookingDetailsBinding;
import com.bosch.innopark.databinding.BreakdownFormBinding;
import com.bosch.innopark.databinding.TimeSelectionBinding;
import com.bosch.innopark.databinding.DateRangeCardBinding;
import com.bosch.innopark.databinding.TwoLineTextBinding2;
import com.bosch.innopark.databinding.BookingDetailsBinding2;
import com.bosch.innopark.databinding.HomeBindingImpl;
import com.bosch.innopark.databinding.CheckOutBindingImpl;
import com.bosch.innopark.databinding.DialogBindingImpl;
import com.bosch.innopark.databinding.UserDetailsBindingImpl;
import com.bosch.innopark.databinding.DescriptionCardBindingImpl;
import com.bosch.innopark.databinding.SettingsItemBindingImpl;
import com.bosch.innopark.databinding.ToolTipBindingImpl;
import com.bosch.innopark.databinding.TransactionDetailsBindingImpl;
import com.bosch.innopark.databinding.HomeLayoutBindingImpl;
import com.bosch.innopark.databinding.FilterLayoutBindingImpl;
import com.bosch.innopark.databinding.VehicleListBindingImpl;
import com.bosch.innopark.databinding.FacilitiesLayoutBindingImpl;
import com.bosch.innopark.databinding.RetryStateBinding;
import com.bosch.innopark.databinding.TextCardBinding;
import com.bosch.innopark.databinding.HomeSearchBinding;
import com.bosch.innopark.databinding.DeleteVehicleBinding;
import com.bosch.innopark.databinding.NotificationSettingsBinding;
import com.bosch.innopark.databinding.FacilitiesItemBinding;
import com.bosch.innopark.databinding.CarouselCardBinding;
import com.bosch.innopark.databinding.ConfirmationDialogBinding;
import com.bosch.innopark.databinding.ParkingDetailsBinding;
import com.bosch.innopark.databinding.SuccessBinding;
import com.bosch.innopark.databinding.FilterMenuBinding;
import com.bosch.innopark.databinding.BookingListBinding;
import com.bosch.innopark.databinding.LocationItemBinding;
import com.bosch.innopark.databinding.PlaceItemBinding;
import com.bosch.innopark.databinding.DropdownFieldBinding;
import com.bosch.innopark.databinding.VehicleItemBinding;
import com.bosch.innopark.databinding.SplashBinding2;
import com.bosch.innopark.databinding.FilterOptionsBinding;
import com.bosch.innopark.databinding.ParkingDetailsBinding2;
import com.bosch.innopark.databinding.ParkingLocationInfoBinding;
import com.bosch.innopark.databinding.RateParkingCardBinding;
import com.bosch.innopark.databinding.ParkingDetailsBinding3;
import com.bosch.innopark.databinding.WelcomeBinding;
import com.bosch.innopark.databinding.TermsBindingImpl;
import com.bosch.innopark.databinding.SliderBindingImpl;
import com.bosch.innopark.databinding.OvernightRequestsBindingImpl;
import com.bosch.innopark.databinding.RequestRowBindingImpl;
import com.bosch.innopark.databinding.RatingFeedbackBindingImpl;
import com.bosch.innopark.databinding.QrScannerBindingImpl;
import com.bosch.innopark.databinding.MainBindingImpl;
import com.bosch.innopark.databinding.MainFrameBindingImpl;
import com.bosch.innopark.databinding.AddVehicleBinding;
import com.bosch.innopark.databinding.PinMyVehicleBinding;
import com.bosch.innopark.databinding.MapItemBinding;
import com.bosch.innopark.databinding.ReportParkingBinding;
import com.bosch.innopark.databinding.TextPairBinding;
import com.bosch.innopark.databinding.PagerDialogBinding;
import com.bosch.innopark.databinding.BillEstimationBinding;
import com.bosch.innopark.databinding.HomeListBinding;
import com.bosch.innopark.databinding.VehicleItemBinding2;
import com.bosch.innopark.databinding.ServicesBinding;
import com.bosch.innopark.databinding.ServiceItemBinding;
import com.bosch.innopark.databinding.VehiclePassBinding;
import com.bosch.innopark.databinding.ReasonDialogBindingImpl;
import com.bosch.innopark.databinding.VehicleListBindingImpl2;
import com.bosch.innopark.databinding.ParkingOccupancyBindingImpl;
import com.bosch.innopark.databinding.ParkingCardBinding;
import com.bosch.innopark.databinding.ActivityHomeBindingImpl;
import com.bosch.innopark.databinding.DateTimePickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so its overrides are the lookups that
 * library makes for this module's layouts. Every table is static and filled once in a static
 * initializer, and afterwards only read. The class has no instance fields, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are internal ids 1..87, which the two switch methods use as
   * case labels. SparseIntArray.get returns 0 for a key that was never put, and 0 is never stored,
   * so a 0 result marks a layout this mapper does not bind. The capacity of 87 equals the number
   * of entries, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Internal ids follow the alphabetical order of the layout names with no gaps, from
    // activity_add_vehicle at 1 to welcome_popup at 87. Each number must match exactly one case
    // label in a switch method, and the block of 50 that it falls into decides which method gets
    // it. Inserting a layout in the middle while keeping this order would move every later id, and
    // every later case label would have to move with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_vehicle, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookings, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_out_success_screen, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_auto_complete, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pz_success_screen, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_conditions, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_fragment_container, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_vehicle_success, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.application_header_app, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookings_list_row, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_check_out_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_out_popup, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_vehicle_popup, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_group_item, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_check_boxes, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_seek_bar, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_estimate, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_parking, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_picker, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_picker, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_geofence_notification_time, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_support_details, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_warning_dialog, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_notification_settings, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bookings, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overnight_request_details, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overnight_request_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_my_vehicle, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_page, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raise_overnight_request, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_picker_dialog, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_details, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_view_pager, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searched_location, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_info, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_row_item, 49);
    // Id 50 is the last one in the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mapviewfragment, 50);
    // Id 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends this id and every
    // later one to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_vehicles_custom_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_vehicles_popup, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_vehicles_popup, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings_info_row, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operating_hours_popup, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overnight_request_list_item, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_description_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_facilities_layout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_images_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_info_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_rating_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_rating_popup, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_report_here_popup, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_services_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_details_utilization_trends_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_vehicle_tariff_details_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_zoom_image_item, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_my_vehicle_tool_tip, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_breakdown_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_row_item, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_row, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pz_alert_dialog, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pz_spinner_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_info_dialog_fragment, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scanner_fragment, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_tariff_details, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_info_item, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slot_selection_item, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sos_list_row, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_log_list_row, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_details_item, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_tip_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details_row, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_list_menu_items, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_list_row, 86);
    // welcome_popup takes the highest id, 87, which is also the count of entries and the initial
    // capacity given to the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_popup, 87);
  }

  // Internal ids 1..50
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case covers one internal id. It checks the view's tag against the single string
    // accepted for that layout, then either builds the binding or throws. The literal sits on the
    // left of equals, so a tag that is not a String, or is a String for another layout, takes the
    // throw branch instead of failing with a cast error or a null error.
    switch(internalId) {
      case  1: {
        // The accepted tag is "layout/", then the layout name, then "_0". Every case in both
        // methods uses that form, and the same strings are the keys in InnerLayoutIdLookup. A tag
        // such as "layout/activity_add_vehicle_1" is rejected here even though the layout id
        // matched.
        if ("layout/activity_add_vehicle_0".equals(tag)) {
          // Only this case decides the binding class for a layout; here activity_add_vehicle is
          // bound by MainFrameBindingImpl. The component and view go to the constructor as given,
          // and the new binding goes straight back to the caller of getDataBinder.
          return new MainFrameBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag differs. The message names the layout
        // and shows the received tag, so a mismatch between the inflated view and the requested
        // layout can be traced. An unknown layout id gives null, but this case is an exception.
        throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
      }
      // Worked route: R.layout.activity_bookings maps to 2 in INTERNAL_LAYOUT_ID_LOOKUP, and (2 -
      // 1) / 50 is 0 by integer division, so the call lands here. A tag of
      // "layout/activity_bookings_0" then yields a ProfileBinding.
      case  2: {
        if ("layout/activity_bookings_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookings is invalid. Received: " + tag);
      }
      // activity_check_in_out_success_screen gets CheckInSuccessBinding, while
      // activity_pz_success_screen at id 8 gets SuccessBinding. The two success layouts are bound
      // by different classes, so the cases cannot be merged.
      case  3: {
        if ("layout/activity_check_in_out_success_screen_0".equals(tag)) {
          return new CheckInSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_in_out_success_screen is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new MainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      // activity_home is bound by HomeBindingImpl, while app_bar_home at id 14 gets
      // ActivityHomeBindingImpl. The names are close, so a change to one of these cases should be
      // checked against the other to keep each layout with its own binding.
      case  5: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new TransactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_place_auto_complete_0".equals(tag)) {
          return new HomeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_auto_complete is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_pz_success_screen_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pz_success_screen is invalid. Received: " + tag);
      }
      // activity_splash, id 9, is bound by SplashBinding2, while fragment_splash at id 40 uses
      // SplashButtonBinding. A caller that casts the result must use the class named in the case
      // for its layout, or the cast fails at run time.
      case  9: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_terms_conditions_0".equals(tag)) {
          return new TermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
      }
      // Three layouts get bindings whose names start with Main. activity_add_vehicle at 1 gets
      // MainFrameBindingImpl, activity_fragment_container at 4 gets MainFragmentBinding, and
      // activity_with_fragment_container here gets MainBindingImpl.
      case  11: {
        if ("layout/activity_with_fragment_container_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_fragment_container is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_zoom_image_0".equals(tag)) {
          return new PagerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/add_vehicle_success_0".equals(tag)) {
          return new VehiclePassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_vehicle_success is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/application_header_app_0".equals(tag)) {
          return new SearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for application_header_app is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/bookings_list_row_0".equals(tag)) {
          return new TicketCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bookings_list_row is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/check_in_check_out_layout_0".equals(tag)) {
          // check_in_check_out_layout gets BookingDetailsBinding, and ticket_layout at id 82 gets
          // BookingDetailsBinding2. They are separate classes chosen per layout, so neither can
          // stand in for the other.
          return new BookingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for check_in_check_out_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/check_out_popup_0".equals(tag)) {
          return new CheckOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_out_popup is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/content_main_0".equals(tag)) {
          return new HomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/delete_vehicle_popup_0".equals(tag)) {
          return new DeleteVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_vehicle_popup is invalid. Received: " + tag);
      }
      // The filter layouts are bound by four classes: filter_group_item by FilterMenuBinding,
      // filter_item_check_boxes at 22 by FilterOptionsBinding, filter_item_seek_bar at 23 by
      // SliderBindingImpl, and fragment_filter at 32 by FilterLayoutBindingImpl.
      case  21: {
        if ("layout/filter_group_item_0".equals(tag)) {
          return new FilterMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_group_item is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/filter_item_check_boxes_0".equals(tag)) {
          return new FilterOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item_check_boxes is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/filter_item_seek_bar_0".equals(tag)) {
          return new SliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item_seek_bar is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_add_vehicle_0".equals(tag)) {
          return new AddVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_bill_estimate_0".equals(tag)) {
          return new BillEstimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_estimate is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_book_parking_0".equals(tag)) {
          return new BookParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_parking is invalid. Received: " + tag);
      }
      // fragment_date_picker yields DateTimePickerBindingImpl, and the next id,
      // fragment_date_time_picker, yields TimePickerBinding. The case label's internal id decides
      // the pairing, not how alike the names look.
      case  27: {
        if ("layout/fragment_date_picker_0".equals(tag)) {
          return new DateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_picker is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_date_time_picker_0".equals(tag)) {
          return new TimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_time_picker is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_edit_geofence_notification_time_0".equals(tag)) {
          return new SlotSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_geofence_notification_time is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_emergency_support_details_0".equals(tag)) {
          return new BreakdownFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emergency_support_details is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_error_warning_dialog_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_warning_dialog is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      // fragment_geofence_notification_settings gets NotificationSettingsBinding, and
      // fragment_edit_geofence_notification_time at 29 gets SlotSelectionBinding.
      // slot_selection_item at 78 is bound by ParkingCardBinding, not SlotSelectionBinding.
      case  33: {
        if ("layout/fragment_geofence_notification_settings_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofence_notification_settings is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_my_bookings_0".equals(tag)) {
          return new BookingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bookings is invalid. Received: " + tag);
      }
      // Three layouts are bound by a ParkingDetailsBinding type. This one uses
      // ParkingDetailsBinding2, quick_info_dialog_fragment at 74 uses ParkingDetailsBinding3, and
      // vehicle_list_menu_items at 85 uses ParkingDetailsBinding.
      case  35: {
        if ("layout/fragment_overnight_request_details_0".equals(tag)) {
          return new ParkingDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overnight_request_details is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_overnight_request_list_0".equals(tag)) {
          return new OvernightRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overnight_request_list is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_pin_my_vehicle_0".equals(tag)) {
          return new PinMyVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_my_vehicle is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_profile_page_0".equals(tag)) {
          return new HomeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_page is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_raise_overnight_request_0".equals(tag)) {
          return new ReasonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raise_overnight_request is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      // fragment_terms_conditions gets EulaBinding, while activity_terms_conditions at id 10 gets
      // TermsBindingImpl, so the two terms layouts are told apart only by their tags and internal
      // ids.
      case  41: {
        if ("layout/fragment_terms_conditions_0".equals(tag)) {
          return new EulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_ticket_0".equals(tag)) {
          return new TicketConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_time_picker_dialog_0".equals(tag)) {
          return new TimeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_picker_dialog is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_user_details_0".equals(tag)) {
          return new UserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
      }
      // fragment_vehicle_details yields VehicleListBindingImpl, and my_vehicles_popup at id 52
      // yields VehicleListBindingImpl2, so the suffix marks a different class for a different
      // layout.
      case  45: {
        if ("layout/fragment_vehicle_details_0".equals(tag)) {
          return new VehicleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_details is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_custom_view_pager_0".equals(tag)) {
          return new FacilitiesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_view_pager is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_searched_location_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_searched_location is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/layout_quick_info_0".equals(tag)) {
          return new ParkingLocationInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_info is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/legal_row_item_0".equals(tag)) {
          return new RequestRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_row_item is invalid. Received: " + tag);
      }
      // Case 50 is the last label that getDataBinder can reach in this method, because ids 51 and
      // up divide into block 1. A label above 50 added here would never be called.
      case  50: {
        if ("layout/mapviewfragment_0".equals(tag)) {
          return new MapItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mapviewfragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method. getDataBinder sends only ids 1..50 here,
    // and each of them has a case, so this null is a fallback rather than a normal result.
    return null;
  }

  // Internal ids 51..87
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Follows the same pattern as the first switch, for internal ids 51 to 87. The split point is
    // tied to the divisor 50 in getDataBinder, so moving a case between the two methods without
    // changing that divisor makes the case unreachable.
    switch(internalId) {
      case  51: {
        // First id of this block: (51 - 1) / 50 = 1. my_vehicles_custom_list is bound by
        // VehicleItemBinding2, while vehicle_list_row at id 86 uses VehicleItemBinding.
        if ("layout/my_vehicles_custom_list_0".equals(tag)) {
          return new VehicleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_vehicles_custom_list is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/my_vehicles_popup_0".equals(tag)) {
          return new VehicleListBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_vehicles_popup is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/no_vehicles_popup_0".equals(tag)) {
          return new NoVehiclesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_vehicles_popup is invalid. Received: " + tag);
      }
      // notification_settings_info_row gets TwoLineTextBinding, and price_breakdown_item at id 69
      // gets TwoLineTextBinding2. Each is picked only by its own tag.
      case  54: {
        if ("layout/notification_settings_info_row_0".equals(tag)) {
          return new TwoLineTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_settings_info_row is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/operating_hours_popup_0".equals(tag)) {
          return new OperatingHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for operating_hours_popup is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/overnight_request_list_item_0".equals(tag)) {
          return new DateRangeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overnight_request_list_item is invalid. Received: " + tag);
      }
      // Ids 57 to 65 are the parking_details_* layouts in alphabetical order. Each one has its own
      // binding class, so the nine cases are independent and none falls through to another.
      case  57: {
        if ("layout/parking_details_description_layout_0".equals(tag)) {
          return new DescriptionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_description_layout is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/parking_details_facilities_layout_0".equals(tag)) {
          return new FacilitiesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_facilities_layout is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/parking_details_images_layout_0".equals(tag)) {
          return new CarouselCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_images_layout is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/parking_details_info_layout_0".equals(tag)) {
          return new PlaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_info_layout is invalid. Received: " + tag);
      }
      // The rating layout and the rating popup at id 62 are bound by unrelated classes,
      // RateParkingCardBinding and RatingFeedbackBindingImpl, each picked by its own tag.
      case  61: {
        if ("layout/parking_details_rating_layout_0".equals(tag)) {
          return new RateParkingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_rating_layout is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/parking_details_rating_popup_0".equals(tag)) {
          return new RatingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_rating_popup is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/parking_details_report_here_popup_0".equals(tag)) {
          return new ReportParkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_report_here_popup is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/parking_details_services_layout_0".equals(tag)) {
          return new ServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_services_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/parking_details_utilization_trends_layout_0".equals(tag)) {
          return new ParkingOccupancyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_details_utilization_trends_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/parking_vehicle_tariff_details_layout_0".equals(tag)) {
          return new ParkingSlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_vehicle_tariff_details_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/parking_zoom_image_item_0".equals(tag)) {
          return new ParkingImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_zoom_image_item is invalid. Received: " + tag);
      }
      // pin_my_vehicle_tool_tip uses ToolTipBinding, while tool_tip_layout at id 83 uses
      // ToolTipBindingImpl. Both classes are imported, and the switch keeps them apart by internal
      // id.
      case  68: {
        if ("layout/pin_my_vehicle_tool_tip_0".equals(tag)) {
          return new ToolTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_my_vehicle_tool_tip is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/price_breakdown_item_0".equals(tag)) {
          return new TwoLineTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for price_breakdown_item is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/profile_row_item_0".equals(tag)) {
          return new SettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_row_item is invalid. Received: " + tag);
      }
      // progress_row is bound by RetryStateBinding. The binding class for a row layout is fixed
      // here, whatever the row shows.
      case  71: {
        if ("layout/progress_row_0".equals(tag)) {
          return new RetryStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_row is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/pz_alert_dialog_0".equals(tag)) {
          return new ConfirmationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pz_alert_dialog is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/pz_spinner_layout_0".equals(tag)) {
          return new DropdownFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pz_spinner_layout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/quick_info_dialog_fragment_0".equals(tag)) {
          return new ParkingDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_info_dialog_fragment is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/scanner_fragment_0".equals(tag)) {
          return new QrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scanner_fragment is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/section_tariff_details_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_tariff_details is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/services_info_item_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for services_info_item is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/slot_selection_item_0".equals(tag)) {
          return new ParkingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_selection_item is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/sos_list_row_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sos_list_row is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/status_log_list_row_0".equals(tag)) {
          return new ReservationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for status_log_list_row is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/ticket_details_item_0".equals(tag)) {
          return new TicketInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_details_item is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/ticket_layout_0".equals(tag)) {
          return new BookingDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_layout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/tool_tip_layout_0".equals(tag)) {
          return new ToolTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_tip_layout is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/user_details_row_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_details_row is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/vehicle_list_menu_items_0".equals(tag)) {
          return new ParkingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_list_menu_items is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/vehicle_list_row_0".equals(tag)) {
          return new VehicleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_list_row is invalid. Received: " + tag);
      }
      // Highest internal id: (87 - 1) / 50 = 1 keeps it in this method. The block has room for ids
      // up to 100 before the divisor would send an id to block 2.
      case  87: {
        if ("layout/welcome_popup_0".equals(tag)) {
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_popup is invalid. Received: " + tag);
      }
    }
    // As in the first method, null here covers only ids outside 51..87, and getDataBinder does not
    // send such ids to this method.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call that holds a single mapper, the one from the data binding
    // base adapters library; the capacity of 1 matches that one entry. Through this list the
    // library can also reach that mapper for layouts and BR ids this class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered here gives 0 from SparseIntArray.get. That skips the
    // tag check and ends in the null return below.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error rather than a null result, because
        // without a tag no case can confirm that the view matches the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups internal ids into blocks of 50: id 1 gives 0, id 50 gives 49 / 50
      // = 0, id 51 gives 50 / 50 = 1, and id 87 gives 86 / 50 = 1. Only blocks 0 and 1 have a
      // case, so an id of 101 or more would fall out of this switch and reach the null return.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read. A known layout whose first view has no tag throws the
      // same RuntimeException as the single-view overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers get one result for both
    // cases. HashMap would accept a null key, but no entry uses one.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys loads InnerLayoutIdLookup and fills its 87 entries, so this table
    // costs nothing until a tag is looked up. A missing key returns a null Integer, which becomes
    // 0 here before unboxing; unboxing the null would throw NullPointerException. Example:
    // "layout/welcome_popup_0" returns R.layout.welcome_popup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its bindable property name. Ids outside 0..75 give null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class. Its static block runs on the first use of sKeys, so the 76 names are built when
   * convertBrIdToString is first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 76 equals the keys 0..75. The ids must match this module's BR constants.
     * After "_all", ids 1..39 run in alphabetical order; the later additions follow from 40.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(76);

    static {
      // Id 0 is the data binding library's BR._all, which signals that every property of an
      // observable changed, so its name is the fixed "_all" rather than a property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bookingDetails");
      sKeys.put(3, "defaultParking");
      sKeys.put(4, "defaultParkingAddress");
      sKeys.put(5, "defaultParkingName");
      sKeys.put(6, "description");
      sKeys.put(7, "endTime");
      sKeys.put(8, "errorMessage");
      sKeys.put(9, "estimatedBill");
      sKeys.put(10, "eventHandler");
      sKeys.put(11, "eventListener");
      sKeys.put(12, "hintText");
      sKeys.put(13, "homeViewManager");
      sKeys.put(14, "icon");
      sKeys.put(15, "isAcceptChecked");
      sKeys.put(16, "isNewBooking");
      sKeys.put(17, "item");
      sKeys.put(18, "leftItemTitle");
      sKeys.put(19, "leftItemValue");
      sKeys.put(20, "myAdapter");
      sKeys.put(21, "notificationEnabled");
      sKeys.put(22, "notificationMobNumber");
      sKeys.put(23, "onpRequest");
      sKeys.put(24, "priceBreakDown");
      sKeys.put(25, "retry");
      sKeys.put(26, "rightItemTitle");
      sKeys.put(27, "rightItemValue");
      sKeys.put(28, "showNavigateIcon");
      sKeys.put(29, "slotsCount");
      sKeys.put(30, "sosDetails");
      sKeys.put(31, "startTime");
      sKeys.put(32, "statusLog");
      sKeys.put(33, "title");
      sKeys.put(34, "userDetails");
      sKeys.put(35, "value");
      sKeys.put(36, "vehicle");
      sKeys.put(37, "vehicleNumber");
      sKeys.put(38, "viewManager");
      sKeys.put(39, "weekdaysSet");
      // Ids added after 39 follow BR: rate first, then the rest alphabetically.
      sKeys.put(40, "rate");
      sKeys.put(41, "accepted");
      sKeys.put(42, "autocompleteItem");
      sKeys.put(43, "bookParking");
      sKeys.put(44, "booked");
      sKeys.put(45, "bookingId");
      sKeys.put(46, "bookingInfo");
      sKeys.put(47, "clickHandler");
      // clickHandler at 47 and clickHandlers at 48 are distinct entries, and lookups by id are
      // exact, so one name never stands for the other.
      sKeys.put(48, "clickHandlers");
      sKeys.put(49, "customer");
      sKeys.put(50, "data");
      sKeys.put(51, "defaultParkingId");
      sKeys.put(52, "firstText");
      sKeys.put(53, "footer");
      sKeys.put(54, "fragmentClickHandler");
      sKeys.put(55, "homeItem");
      sKeys.put(56, "isActive");
      sKeys.put(57, "labelText");
      sKeys.put(58, "loading");
      sKeys.put(59, "mapMarker");
      sKeys.put(60, "mapViewModel");
      sKeys.put(61, "message");
      sKeys.put(62, "parkingData");
      sKeys.put(63, "parkingSpace");
      sKeys.put(64, "reservation");
      sKeys.put(65, "secondText");
      sKeys.put(66, "selectedItem");
      sKeys.put(67, "settings");
      sKeys.put(68, "state");
      sKeys.put(69, "subtitle");
      sKeys.put(70, "user");
      sKeys.put(71, "vehicleAdapter");
      sKeys.put(72, "viewItem");
      sKeys.put(73, "viewModel");
      sKeys.put(74, "viewState");
      sKeys.put(75, "visible");
    }
  }

  /**
   * A holder class like InnerBrLookup. Java class initialization fills it the first time
   * getLayoutId reaches sKeys, and does so once, even if several threads make that first call at
   * the same time.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each accepted root tag back to its R.layout id, the reverse of the tag checks in the
     * two switch methods. With the default load factor of 0.75, a requested capacity of 87 gives a
     * table of 128 buckets and a resize threshold of 96, so the 87 puts below never cause a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Keys must be the exact strings tested in the switch cases, and values must be the R.layout
      // ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to this mapper needs an
      // entry in all three places, or getLayoutId and getDataBinder will disagree about it.
      sKeys.put("layout/activity_add_vehicle_0", R.layout.activity_add_vehicle);
      sKeys.put("layout/activity_bookings_0", R.layout.activity_bookings);
      sKeys.put("layout/activity_check_in_out_success_screen_0", R.layout.activity_check_in_out_success_screen);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_place_auto_complete_0", R.layout.activity_place_auto_complete);
      sKeys.put("layout/activity_pz_success_screen_0", R.layout.activity_pz_success_screen);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
      sKeys.put("layout/activity_with_fragment_container_0", R.layout.activity_with_fragment_container);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/add_vehicle_success_0", R.layout.add_vehicle_success);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/application_header_app_0", R.layout.application_header_app);
      sKeys.put("layout/bookings_list_row_0", R.layout.bookings_list_row);
      sKeys.put("layout/check_in_check_out_layout_0", R.layout.check_in_check_out_layout);
      sKeys.put("layout/check_out_popup_0", R.layout.check_out_popup);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/delete_vehicle_popup_0", R.layout.delete_vehicle_popup);
      sKeys.put("layout/filter_group_item_0", R.layout.filter_group_item);
      sKeys.put("layout/filter_item_check_boxes_0", R.layout.filter_item_check_boxes);
      sKeys.put("layout/filter_item_seek_bar_0", R.layout.filter_item_seek_bar);
      sKeys.put("layout/fragment_add_vehicle_0", R.layout.fragment_add_vehicle);
      sKeys.put("layout/fragment_bill_estimate_0", R.layout.fragment_bill_estimate);
      sKeys.put("layout/fragment_book_parking_0", R.layout.fragment_book_parking);
      sKeys.put("layout/fragment_date_picker_0", R.layout.fragment_date_picker);
      sKeys.put("layout/fragment_date_time_picker_0", R.layout.fragment_date_time_picker);
      sKeys.put("layout/fragment_edit_geofence_notification_time_0", R.layout.fragment_edit_geofence_notification_time);
      sKeys.put("layout/fragment_emergency_support_details_0", R.layout.fragment_emergency_support_details);
      sKeys.put("layout/fragment_error_warning_dialog_0", R.layout.fragment_error_warning_dialog);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_geofence_notification_settings_0", R.layout.fragment_geofence_notification_settings);
      sKeys.put("layout/fragment_my_bookings_0", R.layout.fragment_my_bookings);
      sKeys.put("layout/fragment_overnight_request_details_0", R.layout.fragment_overnight_request_details);
      sKeys.put("layout/fragment_overnight_request_list_0", R.layout.fragment_overnight_request_list);
      sKeys.put("layout/fragment_pin_my_vehicle_0", R.layout.fragment_pin_my_vehicle);
      sKeys.put("layout/fragment_profile_page_0", R.layout.fragment_profile_page);
      sKeys.put("layout/fragment_raise_overnight_request_0", R.layout.fragment_raise_overnight_request);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_terms_conditions_0", R.layout.fragment_terms_conditions);
      sKeys.put("layout/fragment_ticket_0", R.layout.fragment_ticket);
      sKeys.put("layout/fragment_time_picker_dialog_0", R.layout.fragment_time_picker_dialog);
      sKeys.put("layout/fragment_user_details_0", R.layout.fragment_user_details);
      sKeys.put("layout/fragment_vehicle_details_0", R.layout.fragment_vehicle_details);
      sKeys.put("layout/item_custom_view_pager_0", R.layout.item_custom_view_pager);
      sKeys.put("layout/item_searched_location_0", R.layout.item_searched_location);
      sKeys.put("layout/layout_quick_info_0", R.layout.layout_quick_info);
      sKeys.put("layout/legal_row_item_0", R.layout.legal_row_item);
      sKeys.put("layout/mapviewfragment_0", R.layout.mapviewfragment);
      sKeys.put("layout/my_vehicles_custom_list_0", R.layout.my_vehicles_custom_list);
      sKeys.put("layout/my_vehicles_popup_0", R.layout.my_vehicles_popup);
      sKeys.put("layout/no_vehicles_popup_0", R.layout.no_vehicles_popup);
      sKeys.put("layout/notification_settings_info_row_0", R.layout.notification_settings_info_row);
      sKeys.put("layout/operating_hours_popup_0", R.layout.operating_hours_popup);
      sKeys.put("layout/overnight_request_list_item_0", R.layout.overnight_request_list_item);
      sKeys.put("layout/parking_details_description_layout_0", R.layout.parking_details_description_layout);
      sKeys.put("layout/parking_details_facilities_layout_0", R.layout.parking_details_facilities_layout);
      sKeys.put("layout/parking_details_images_layout_0", R.layout.parking_details_images_layout);
      sKeys.put("layout/parking_details_info_layout_0", R.layout.parking_details_info_layout);
      sKeys.put("layout/parking_details_rating_layout_0", R.layout.parking_details_rating_layout);
      sKeys.put("layout/parking_details_rating_popup_0", R.layout.parking_details_rating_popup);
      sKeys.put("layout/parking_details_report_here_popup_0", R.layout.parking_details_report_here_popup);
      sKeys.put("layout/parking_details_services_layout_0", R.layout.parking_details_services_layout);
      sKeys.put("layout/parking_details_utilization_trends_layout_0", R.layout.parking_details_utilization_trends_layout);
      sKeys.put("layout/parking_vehicle_tariff_details_layout_0", R.layout.parking_vehicle_tariff_details_layout);
      sKeys.put("layout/parking_zoom_image_item_0", R.layout.parking_zoom_image_item);
      sKeys.put("layout/pin_my_vehicle_tool_tip_0", R.layout.pin_my_vehicle_tool_tip);
      sKeys.put("layout/price_breakdown_item_0", R.layout.price_breakdown_item);
      sKeys.put("layout/profile_row_item_0", R.layout.profile_row_item);
      sKeys.put("layout/progress_row_0", R.layout.progress_row);
      sKeys.put("layout/pz_alert_dialog_0", R.layout.pz_alert_dialog);
      sKeys.put("layout/pz_spinner_layout_0", R.layout.pz_spinner_layout);
      sKeys.put("layout/quick_info_dialog_fragment_0", R.layout.quick_info_dialog_fragment);
      sKeys.put("layout/scanner_fragment_0", R.layout.scanner_fragment);
      sKeys.put("layout/section_tariff_details_0", R.layout.section_tariff_details);
      sKeys.put("layout/services_info_item_0", R.layout.services_info_item);
      sKeys.put("layout/slot_selection_item_0", R.layout.slot_selection_item);
      sKeys.put("layout/sos_list_row_0", R.layout.sos_list_row);
      sKeys.put("layout/status_log_list_row_0", R.layout.status_log_list_row);
      sKeys.put("layout/ticket_details_item_0", R.layout.ticket_details_item);
      sKeys.put("layout/ticket_layout_0", R.layout.ticket_layout);
      sKeys.put("layout/tool_tip_layout_0", R.layout.tool_tip_layout);
      sKeys.put("layout/user_details_row_0", R.layout.user_details_row);
      sKeys.put("layout/vehicle_list_menu_items_0", R.layout.vehicle_list_menu_items);
      sKeys.put("layout/vehicle_list_row_0", R.layout.vehicle_list_row);
      // Last of the 87 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP and in the same
      // alphabetical order.
      sKeys.put("layout/welcome_popup_0", R.layout.welcome_popup);
    }
  }
}
