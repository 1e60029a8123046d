/*
 * Binds DashboardFragment's five trip text views and its pull-to-refresh container from the
 * inflated layout. findRequiredView looks up each id in source, and the result is cast into the
 * matching field. reset nulls every field so the fragment stops holding the views once its layout
 * is gone.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobiledev.g1userapp.R;

public class DashboardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.DashboardFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dash_tv_scheduletrip, "field 'tvScheduledTrip'");
    target.tvScheduledTrip = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_pickup_point, "field 'tvPickup_point'");
    target.tvPickup_point = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_drop_point, "field 'tvDrop_point'");
    target.tvDrop_point = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_cardetail, "field 'tvCardetail'");
    target.tvCardetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.dash_tv_chauffer, "field 'tvChauffer'");
    target.tvChauffer = (TextView) view;
    // The pull-to-refresh wrapper that DashboardFragment's initUi sets a handler on.
    view = finder.findRequiredView(source, R.id.ultra_textview_ptrClassicFrameCon, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) view;
  }

  /**
   * Clears all six fields.
   */
  public static void reset(mobiledev.g1userapp.ui.fragment.DashboardFragment target) {
    target.tvScheduledTrip = null;
    target.tvPickup_point = null;
    target.tvDrop_point = null;
    target.tvCardetail = null;
    target.tvChauffer = null;
    target.ptrClassicFrameLayout = null;
  }
}
