/*
 * Attaches the member profile layout's views to MemberProfileFragment's fields and connects the
 * change button to its changePassword method. inject finds each required view in source by id,
 * casts it to the field's widget type and assigns it to target. reset sets the same eight fields
 * back to null. inject needs the layout to be present in source already, because each lookup is
 * required.
 */
package mobiledev.g1userapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobiledev.g1userapp.R;

public class MemberProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final mobiledev.g1userapp.ui.fragment.MemberProfileFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_profile_tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_profile_tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_profile_tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_profile_tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_profile_pass_edOldPass, "field 'edOldpass'");
    target.edOldpass = (EditText) view;
    view = finder.findRequiredView(source, R.id.member_profile_pass_edNewPass, "field 'edNewpass'");
    target.edNewpass = (EditText) view;
    view = finder.findRequiredView(source, R.id.member_profile_pass_edConPass, "field 'edConpass'");
    target.edConpass = (EditText) view;
    // One lookup here fills the btnchange field and also gets the click listener, so its
    // description names both of them.
    view = finder.findRequiredView(source, R.id.member_profile_pass_btnChange, "field 'btnchange' and method 'changePassword'");
    target.btnchange = (Button) view;
    // DebouncingOnClickListener drops repeated rapid clicks, so quick double taps do not send two
    // password change requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changePassword();
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listener stays set on the button view.
   */
  public static void reset(mobiledev.g1userapp.ui.fragment.MemberProfileFragment target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvCompany = null;
    target.edOldpass = null;
    target.edNewpass = null;
    target.edConpass = null;
    target.btnchange = null;
  }
}
