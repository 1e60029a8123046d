/*
 * Connects the booking payment dialog's layout to its fragment. inject looks up seven text views
 * and the proceed button in the inflated view, stores them in the fragment's fields, and routes
 * the proceed and close buttons to fragment methods. reset clears those field references again.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class FragmentDialog_BookingPayment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.FragmentDialog_BookingPayment target, Object source) {
    View view;
    // findRequiredView throws if the id is not found under source. The quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.bk_payment_tv_name, "field 'tvName'");
    target.tvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_mobile, "field 'tvMobile'");
    target.tvMobile = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_pickup_date, "field 'tvPickUp_date'");
    target.tvPickUp_date = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_pickup_time, "field 'tvPickUp_time'");
    target.tvPickUp_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_pickup_point, "field 'tvPickUp_point'");
    target.tvPickUp_point = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_drop_off, "field 'tvDropOff_point'");
    target.tvDropOff_point = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_tv_cartype, "field 'tvCartype'");
    target.tvCartype = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bk_payment_btn_proceed_to_payment, "field 'btnBooktrip' and method 'showSelectedPayment'");
    target.btnBooktrip = (android.widget.Button) view;
    // The debouncing listener drops a second tap that arrives before the first click has finished,
    // so showSelectedPayment is not run twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showSelectedPayment();
        }
      });
    // The close button is bound only for its click and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bk_payment_btnclose, "method 'closeDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeDialog();
        }
      });
  }

  /**
   * Only the eight field references are nulled. The click listeners set in inject stay on the
   * views themselves.
   */
  public static void reset(mobiledev.g1userapp.ui.dialog.FragmentDialog_BookingPayment target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvPickUp_date = null;
    target.tvPickUp_time = null;
    target.tvPickUp_point = null;
    target.tvDropOff_point = null;
    target.tvCartype = null;
    target.btnBooktrip = null;
  }
}
