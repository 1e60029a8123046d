/*
 * Binds the price rates layout to PriceRatesFragment. inject finds the pickup, drop-off and car
 * type text views in the source and stores them in the fragment's fields. It then wires each of
 * them, plus the submit button, to a fragment method through a debouncing click listener. reset
 * clears the three stored fields afterwards. inject needs a source that holds all four views, and
 * the quoted text names the field and method bound to each view so an absent view can be reported.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class PriceRatesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.PriceRatesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_tv_pickup_point, "field 'tvPickupPoint' and method 'getPickupAddress'");
    target.tvPickupPoint = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getPickupAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.book_tv_drop_point, "field 'tvDropPoint' and method 'getDropPointAddress'");
    target.tvDropPoint = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getDropPointAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.book_tv_cartype, "field 'tvCarType' and method 'showCarTypeDialog'");
    target.tvCarType = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showCarTypeDialog();
        }
      });
    // The submit button is wired to getResults only; no field keeps it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.dash_btn_submit_booking, "method 'getResults'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getResults();
        }
      });
  }

  public static void reset(mobiledev.g1userapp.ui.fragment.PriceRatesFragment target) {
    target.tvPickupPoint = null;
    target.tvDropPoint = null;
    target.tvCarType = null;
  }
}
