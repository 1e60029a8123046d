/*
 * Finds the login screen's username field, password field, login button and checkbox in the source
 * by resource id, casts each to its widget type and stores it in the matching LoginActivity field;
 * reset nulls the same four fields.
 */
package mobiledev.g1userapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import mobiledev.g1userapp.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, LoginActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'login_edUsername'");
    target.login_edUsername = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'login_edPassword'");
    target.login_edPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_btnLogin, "field 'login_btnLogin'");
    target.login_btnLogin = (Button) view;
    view = finder.findRequiredView(source, R.id.login_checkBox, "field 'login_edCheckbox'");
    target.login_edCheckbox = (CheckBox) view;
  }

  public static void reset(LoginActivity target) {
    target.login_edUsername = null;
    target.login_edPassword = null;
    target.login_btnLogin = null;
    target.login_edCheckbox = null;
  }
}
