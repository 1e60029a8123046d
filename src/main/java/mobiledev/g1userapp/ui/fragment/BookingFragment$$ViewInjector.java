/*
 * Binds BookingFragment's two views from its inflated layout: findRequiredView looks up each id in
 * source, and the result is cast into the matching field.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobiledev.g1userapp.R;

public class BookingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.BookingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.booking_listview_listitem, "field 'lstHistoryList'");
    target.lstHistoryList = (ListView) view;
    view = finder.findRequiredView(source, R.id.booking_ultrapull_container, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) view;
  }

  /**
   * Nulls both fields so the fragment stops holding views from a destroyed layout.
   */
  public static void reset(mobiledev.g1userapp.ui.fragment.BookingFragment target) {
    target.lstHistoryList = null;
    target.mPtrFrame = null;
  }
}
