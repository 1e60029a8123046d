/*
 * Connects the payment-choice dialog's layout to its fragment. inject stores the PayPal and Visa
 * images in fields and sends their clicks, plus the close button's click, to fragment methods.
 * reset nulls the two image fields.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class FragmentDialog_SelectPayment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.FragmentDialog_SelectPayment target, Object source) {
    View view;
    // The same view becomes both the imgPaypal field and the trigger for selectedPaymentPaypal.
    // Its listener debounces rapid repeat taps.
    view = finder.findRequiredView(source, R.id.select_payment_img_paypal, "field 'imgPaypal' and method 'selectedPaymentPaypal'");
    target.imgPaypal = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectedPaymentPaypal();
        }
      });
    view = finder.findRequiredView(source, R.id.select_payment_img_visa, "field 'imgVisa' and method 'selectedPaymentVisa'");
    target.imgVisa = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectedPaymentVisa();
        }
      });
    // The close button is bound only for clicks and kept in no field.
    view = finder.findRequiredView(source, R.id.select_payment_btnclose, "method 'closeDialog'");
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
   * The listeners stay attached to the views; only the fragment's two references are dropped.
   */
  public static void reset(mobiledev.g1userapp.ui.dialog.FragmentDialog_SelectPayment target) {
    target.imgPaypal = null;
    target.imgVisa = null;
  }
}
