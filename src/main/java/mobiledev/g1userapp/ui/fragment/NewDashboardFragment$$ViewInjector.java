/*
 * Attaches the dashboard layout's views to NewDashboardFragment's fields and connects the booking
 * button's click to viewBookingDialog. inject looks up fifteen required views in source by id,
 * casts each to its layout, text or pull-to-refresh type and stores it on target. The booking
 * button is looked up only to attach the listener, so no field holds it. reset clears the same
 * fifteen fields. inject has to run on a source that already holds the inflated layout, because
 * every lookup is required.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobiledev.g1userapp.R;

public class NewDashboardFragment$$ViewInjector {
  /**
   * target is final because the anonymous click listener below keeps a reference to it after
   * inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.NewDashboardFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dash_sched_con, "field 'locSched_con'");
    target.locSched_con = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.location_holder, "field 'locHolder'");
    target.locHolder = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.driver_holder, "field 'driverHolder'");
    target.driverHolder = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.dash_trip_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_client_name, "field 'tvClientname'");
    target.tvClientname = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_scheduletrip, "field 'tvScheduleTrip'");
    target.tvScheduleTrip = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_pickup_point, "field 'tvPickUpPoint'");
    target.tvPickUpPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_drop_point, "field 'tvDropPoint'");
    target.tvDropPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_chauffer, "field 'tvChauffer'");
    target.tvChauffer = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_cardetail, "field 'tvCarDetails'");
    target.tvCarDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_carplatenumber, "field 'tvCarPlatenumber'");
    target.tvCarPlatenumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_driver_contact, "field 'tvDriverContact'");
    target.tvDriverContact = (TextView) view;
    // The pull-to-refresh container is cast to PtrClassicFrameLayout, so the layout has to declare
    // that widget type under this id.
    view = finder.findRequiredView(source, R.id.ultra_textview_ptrClassicFrameCon, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.flag_icon, "field 'tv_flag_icon'");
    target.tv_flag_icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_icon, "field 'tv_car_icon'");
    target.tv_car_icon = (TextView) view;
    // The button is bound only to the method, so no field is assigned from this view.
    view = finder.findRequiredView(source, R.id.dash_btn_get_booking, "method 'viewBookingDialog'");
    // The debouncing listener ignores repeated rapid taps, so one burst of taps opens only one
    // options dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.viewBookingDialog();
        }
      });
  }

  /**
   * The booking button's listener stays set because only the field references are cleared.
   */
  public static void reset(mobiledev.g1userapp.ui.fragment.NewDashboardFragment target) {
    target.locSched_con = null;
    target.locHolder = null;
    target.driverHolder = null;
    target.tvStatus = null;
    target.tvClientname = null;
    target.tvScheduleTrip = null;
    target.tvPickUpPoint = null;
    target.tvDropPoint = null;
    target.tvChauffer = null;
    target.tvCarDetails = null;
    target.tvCarPlatenumber = null;
    target.tvDriverContact = null;
    target.ptrClassicFrameLayout = null;
    target.tv_flag_icon = null;
    target.tv_car_icon = null;
  }
}
