/*
 * Tests the splash screen's first-start download into the local database, and the skip when that
 * data is already there. It also tests how the login screen handles right, wrong, empty and
 * remembered credentials. Each test reaches the login screen through launch or through the splash
 * and follow. Results are read from the server, the local database, AppSingleton or
 * MySharedPreferences.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTest {

    @Test
    public void firstStartLoadsTheFiveListsAndOpensLogin() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to the splash screen, which every other test's launch
        // depends on.
        assertEquals(IntroSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = start(IntroSplashActivity.class, launch);
        assertNotNull(splash.findViewById(R.id.textView1));
        assertTrue(follow(splash) instanceof LoginActivity);

        // After the first start each of the five lookup tables holds at least one row.
        DatabaseHelper db = new DatabaseHelper(app);
        assertTrue(db.getDaoProvince().countOf() > 0);
        assertTrue(db.getDaoMunicipality().countOf() > 0);
        assertTrue(db.getDaoCarType().countOf() > 0);
        assertTrue(db.getDaoArea().countOf() > 0);
        assertTrue(db.getDaoSection().countOf() > 0);
    }

    @Test
    public void startWithDataInPlaceGoesStraightToLogin() throws Exception {
        // The first launch fills the local database, so the second splash finds its data in place.
        launch();
        Activity splash = start(IntroSplashActivity.class, new Intent());
        // no request and no looper turn: the local provinces alone send it on
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rightPasswordStoresTheMemberAndOpensTheMainScreen() throws Exception {
        Activity login = launch();
        ((CheckBox) login.findViewById(R.id.login_checkBox)).setChecked(true);
        logIn(login, ACTIVE, ACTIVE_PASSWORD);
        assertTrue(follow(login) instanceof MyActivityController);

        String uuid = AppSingleton.getInstance().getUserMemberInfo().getUuid();
        // The stored member's uuid comes from the server's record for this account.
        assertEquals(server.member(ACTIVE).get("uuid").getAsString(), uuid);
        MySharedPreferences preferences = new MySharedPreferences(app);
        assertEquals(uuid, preferences.getUserMemberInfoID());
        assertEquals(ACTIVE, preferences.getUsername());
        assertEquals(ACTIVE_PASSWORD, preferences.getPassword());
        assertEquals(1, preferences.getCheckbox_status());
    }

    @Test
    public void withoutRememberMeTheCredentialsAreNotKept() throws Exception {
        Activity login = launch();
        logIn(login, ACTIVE, ACTIVE_PASSWORD);
        follow(login);
        MySharedPreferences preferences = new MySharedPreferences(app);
        // Unticked, the status is 0 and no username is kept.
        assertEquals(0, preferences.getCheckbox_status());
        assertNull(preferences.getUsername());
    }

    @Test
    public void emptyFieldAsksForAllFields() throws Exception {
        Activity login = launch();
        // An empty password is caught before any request: a toast, and no activity started.
        logIn(login, ACTIVE, "");
        assertEquals("Please input all fields.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndInactiveAccountAreRefusedWithoutCrashing() throws Exception {
        Activity login = launch();
        for (String[] credentials : new String[][]{{ACTIVE, "wrong"}, {INACTIVE, INACTIVE_PASSWORD}}) {
            // Cleared each round, so idleUntil waits for this attempt's toast rather than the
            // previous one.
            ShadowToast.reset();
            logIn(login, credentials[0], credentials[1]);
            idleUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
            // A wrong password and an inactive account both show the same message.
            assertEquals("Account not yet activated. Please check your e-mail.", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppSingleton.getInstance().getUserMemberInfo());
    }

    @Test
    public void fromBookingLogsInAgainWithTheSavedCredentials() throws Exception {
        // launch fills the local data first; the saved credentials and the from_booking tag then
        // let the login screen go on to the main screen without a tap.
        launch();
        MySharedPreferences preferences = new MySharedPreferences(app);
        preferences.setUsername(ACTIVE);
        preferences.setPassword(ACTIVE_PASSWORD);
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("tag", "from_booking"));
        assertTrue(follow(login) instanceof MyActivityController);
    }
}
