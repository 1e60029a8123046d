/*
 * Binds DialogMultipleDropPoint to its layout. inject stores the drop point list and the
 * add-address text view on the target. It connects three views to methods: the add text opens the
 * location dialog, the close button calls closedialog and the submit button calls submit. Each
 * lookup is required, so a missing id throws.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class DialogMultipleDropPoint$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.DialogMultipleDropPoint target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multiple_droppoint_lvList, "field 'lstDropPointList'");
    target.lstDropPointList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.multiple_droppoint_tv_add, "field 'tvAddAddress' and method 'showLocationDialog'");
    target.tvAddAddress = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showLocationDialog();
        }
      });
    // The close and submit buttons are bound only to methods and kept in no field, so reset clears
    // just the two stored views.
    view = finder.findRequiredView(source, R.id.multiple_droppoint_img_btn_x, "method 'closedialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closedialog();
        }
      });
    view = finder.findRequiredView(source, R.id.multiple_droppoint_btn_submit_booking, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(mobiledev.g1userapp.ui.dialog.DialogMultipleDropPoint target) {
    target.lstDropPointList = null;
    target.tvAddAddress = null;
  }
}
