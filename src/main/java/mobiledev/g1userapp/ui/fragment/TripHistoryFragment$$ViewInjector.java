/*
 * Binds TripHistoryFragment's list view and pull-to-refresh container from the source into its two
 * fields, without click listeners. inject needs a source that holds both views. reset sets both
 * fields back to null.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import mobiledev.g1userapp.R;

public class TripHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.TripHistoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_history_listview_listitem, "field 'lstHistoryList'");
    target.lstHistoryList = (ListView) view;
    view = finder.findRequiredView(source, R.id.trip_history_ultrapull_container, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) view;
  }

  public static void reset(mobiledev.g1userapp.ui.fragment.TripHistoryFragment target) {
    target.lstHistoryList = null;
    target.mPtrFrame = null;
  }
}
