/*
 * Binds DialogBookingDetails to its layout. inject looks up each view id inside source, casts it
 * to the field's widget type and stores it on the target. It also wires the proceed and close
 * buttons to the target's submit and closeDialog methods, and reset clears the same fields
 * afterward. inject must run after the layout is set on source, because every lookup is required:
 * ButterKnife's findRequiredView throws when an id is absent and puts the quoted description in
 * its message.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class DialogBookingDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.DialogBookingDetails target, Object source) {
    View view;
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
    // The proceed button is both stored in btnProceed and given a click listener;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach submit.
    view = finder.findRequiredView(source, R.id.bk_proceed, "field 'btnProceed' and method 'submit'");
    target.btnProceed = (android.widget.Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.cb_terms_and_conditions, "field 'cb_terms_and_conditions'");
    target.cb_terms_and_conditions = (android.widget.CheckBox) view;
    // The close image button is only bound to closeDialog and never stored, which is why reset has
    // no field for it.
    view = finder.findRequiredView(source, R.id.dialog_book_img_btn_x, "method 'closeDialog'");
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
   * Nulls each stored view field; the click listeners set by inject stay attached to their views.
   */
  public static void reset(mobiledev.g1userapp.ui.dialog.DialogBookingDetails target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvPickUp_date = null;
    target.tvPickUp_time = null;
    target.tvPickUp_point = null;
    target.tvDropOff_point = null;
    target.tvCartype = null;
    target.btnProceed = null;
    target.cb_terms_and_conditions = null;
  }
}
