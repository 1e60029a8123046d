/*
 * Robolectric tests of the Member Profile screen. `openProfile` logs in, opens the screen by
 * calling the drawer's group listener and stores the main activity in `main` for the other
 * helpers. `changePassword` fills the form and returns the title of the answer dialog, skipping
 * the progress dialog. The tests check the profile fields against the server's member, a change
 * after which only the new password logs in, and two refusals that leave the stored password
 * untouched.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.activity.LoginActivity;
import mobiledev.g1userapp.ui.activity.MyActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberProfileTest extends AppTest {

    /**
     * Set only by `openProfile`, so every test must call it before `text` or `changePassword`.
     */
    private Activity main;

    /** Logs in and opens Member Profile from the drawer, as its click would. */
    private void openProfile(String email, String password) throws Exception {
        Activity login = launch();
        logIn(login, email, password);
        main = follow(login);
        ((MyActivityController) main).onNavigationExpandableListGroupListener(1, false);
        // The name view exists only once the profile fragment's layout is in place, which makes it
        // the signal that the screen opened.
        idleUntil("the profile", () -> main.findViewById(R.id.member_profile_tv_name) != null);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Fills the three password fields, presses change and returns the answer shown. */
    private String changePassword(String old, String fresh, String confirm) {
        ((EditText) main.findViewById(R.id.member_profile_pass_edOldPass)).setText(old);
        ((EditText) main.findViewById(R.id.member_profile_pass_edNewPass)).setText(fresh);
        ((EditText) main.findViewById(R.id.member_profile_pass_edConPass)).setText(confirm);
        // Clears the dialogs that earlier calls left, so the wait below sees only this click's
        // answer; the second call in the refusal test would otherwise stop at once on the first
        // answer.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.member_profile_pass_btnChange).performClick();
        // The click can first show a dialog titled "Loading..."; the wait passes only for a dialog
        // with another, non-null title.
        idleUntil("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() != null
                && !"Loading...".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is dismissed before returning, so it is not left on screen over the form for
        // the next call.
        answer.dismiss();
        return shadowOf(answer).getTitle().toString();
    }

    @Test
    public void profileShowsTheLoggedInMember() throws Exception {
        // The second member's record is used, so the fields must come from that login rather than
        // from the default account.
        openProfile("ben@mail.example", "ben-pass");
        assertEquals("Ben Santos", text(R.id.member_profile_tv_name));
        assertEquals("555-0102", text(R.id.member_profile_tv_mobile));
        assertEquals("ben@mail.example", text(R.id.member_profile_tv_email));
        assertEquals("Lakeside Example Trading", text(R.id.member_profile_tv_company));
    }

    @Test
    public void theRightOldPasswordChangesItAndOnlyTheNewOneLogsIn() throws Exception {
        openProfile(ACTIVE, ACTIVE_PASSWORD);
        // A matching old password and equal new fields give the success title.
        assertEquals("Password successfully change.", changePassword(ACTIVE_PASSWORD, "new-pass", "new-pass"));

        // A fresh login screen is started, because the earlier one was left behind when the app
        // moved on.
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // Reset so the wait below stops only on a toast raised by this login.
        ShadowToast.reset();
        logIn(login, ACTIVE, ACTIVE_PASSWORD);
        idleUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        // A refused login starts no activity; the old password must now fail.
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, ACTIVE, "new-pass");
        // The new password reaches the main screen.
        assertTrue(follow(login) instanceof MyActivityController);
    }

    @Test
    public void unmatchedConfirmationAndWrongOldPasswordChangeNothing() throws Exception {
        openProfile(ACTIVE, ACTIVE_PASSWORD);
        // The mismatch is reported even though the old password is right.
        assertEquals("New Password and Confirm Password don't match.", changePassword(ACTIVE_PASSWORD, "new-pass", "other"));
        // A wrong old password is refused even when the new fields match.
        assertEquals("Invalid Username and Password.", changePassword("wrong", "new-pass", "new-pass"));
        // Reads the stored password straight from the server, proving that neither refusal changed
        // it.
        assertEquals(ACTIVE_PASSWORD, server.member(ACTIVE).get("password").getAsString());
    }
}
