/*
 * Binds the booking-options dialog's views to its fields by resource id and sends two button
 * clicks to its methods. The dialog is passed as the target, and reset clears the bound fields
 * again. Each lookup uses findRequiredView, so a layout that lacks any of these ids fails during
 * injection rather than leaving a field null.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class DialogSetBookingOptions$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DialogSetBookingOptions target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_rd_singled, "field 'rbSingleD'");
    target.rbSingleD = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_rd_multipled, "field 'rbMultipleD'");
    target.rbMultipleD = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_rd_singleOcc, "field 'rbSingleOcc'");
    target.rbSingleOcc = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_rd_carpol, "field 'rbCarpool'");
    target.rbCarpool = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_edPax, "field 'edPax'");
    target.edPax = (EditText) view;
    // The proceed and close buttons have no field and only receive listeners, so reset has nothing
    // of theirs to clear. Debouncing listeners ignore a click that follows too closely on an
    // earlier one, which keeps a quick double tap from running bookingProceed twice.
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_btnProceed, "method 'bookingProceed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.bookingProceed();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_setbook_option_img_btn_x, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
  }

  /**
   * Only the five view fields are set to null; the listeners attached in inject stay on their
   * views.
   */
  public static void reset(DialogSetBookingOptions target) {
    target.rbSingleD = null;
    target.rbMultipleD = null;
    target.rbSingleOcc = null;
    target.rbCarpool = null;
    target.edPax = null;
  }
}
