/*
 * Binds DialogCarTypeDetails's car type list: inject finds the view by id in source and stores it,
 * throwing if the id is absent, and reset clears the field.
 */
package mobiledev.g1userapp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import mobiledev.g1userapp.R;

public class DialogCarTypeDetails$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.dialog.DialogCarTypeDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartype_listview_listitem, "field 'lstCarTypeList'");
    target.lstCarTypeList = (android.widget.ListView) view;
  }

  public static void reset(mobiledev.g1userapp.ui.dialog.DialogCarTypeDetails target) {
    target.lstCarTypeList = null;
  }
}
