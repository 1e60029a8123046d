/*
 * Binds the trip-details dialog's five text views to its fields by resource id and sends the close
 * button's click to closeDetail; reset sets those fields back to null. Each view is required, so a
 * missing id stops injection with an error instead of leaving a field null.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class DialogTripDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DialogTripDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_detail_tv_scheduletrip, "field 'tvScheduledTrip'");
    target.tvScheduledTrip = (TextView) view;
    view = finder.findRequiredView(source, R.id.book_detail_tv_pickup_point, "field 'tvPickup_point'");
    target.tvPickup_point = (TextView) view;
    view = finder.findRequiredView(source, R.id.book_detail_tv_drop_point, "field 'tvDrop_point'");
    target.tvDrop_point = (TextView) view;
    view = finder.findRequiredView(source, R.id.book_detail_tv_cardetail, "field 'tvCardetail'");
    target.tvCardetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.book_detail_tv_chauffer, "field 'tvChauffer'");
    target.tvChauffer = (TextView) view;
    // The close button has no field and gets only a listener, one that ignores a click arriving
    // too soon after a previous one.
    view = finder.findRequiredView(source, R.id.book_detail_btn_close, "method 'closeDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeDetail();
        }
      });
  }

  public static void reset(DialogTripDetails target) {
    target.tvScheduledTrip = null;
    target.tvPickup_point = null;
    target.tvDrop_point = null;
    target.tvCardetail = null;
    target.tvChauffer = null;
  }
}
