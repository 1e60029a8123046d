/*
 * Tests the main screen reached by logging in as the active member: the dashboard comes first, and
 * drawer taps swap the fragment in the container and the action bar title. It also covers back
 * through the screens, a logout that asks first, and push registration done once. clickDrawer taps
 * the drawer list as a user would, and the private settle steps the drawer's slide so its open or
 * closed state can be asserted.
 */
package mobiledev.g1userapp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.fragment.BookingFragment;
import mobiledev.g1userapp.ui.fragment.MemberProfileFragment;
import mobiledev.g1userapp.ui.fragment.NewDashboardFragment;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * Group positions in the drawer's ExpandableListView; they must follow the order of the
     * drawer's groups.
     */
    private static final int MEMBER_PROFILE = 1, BOOKING = 2, LOGOUT = 4;

    @Test
    public void dashboardFirstThenTheDrawerOpensEachScreenAndCloses() throws Exception {
        Activity main = launchAndLogIn();
        idleUntil("the dashboard", () -> shown(main) instanceof NewDashboardFragment);
        assertEquals("Dashboard", main.getActionBar().getTitle());

        openDrawer(main);
        clickDrawer(main, MEMBER_PROFILE, -1);
        assertTrue(shown(main) instanceof MemberProfileFragment);
        assertEquals("Member Profile", main.getActionBar().getTitle());
        assertFalse(drawerOpen(main));

        // a group with children opens its screen and stays open on them
        openDrawer(main);
        clickDrawer(main, BOOKING, -1);
        assertTrue(shown(main) instanceof BookingFragment);
        // BOOKING has children, so tapping it shows its screen but leaves the drawer open with the
        // group expanded, ready for a child to be picked.
        assertTrue(drawerOpen(main));
        assertTrue(((ExpandableListView) main.findViewById(R.id.navigation_drawer)).isGroupExpanded(BOOKING));

        clickDrawer(main, BOOKING, 1);
        Fragment myBooking = shown(main);
        assertTrue(myBooking instanceof BookingFragment);
        // Child 1 of BOOKING shows a BookingFragment too, told apart from the group's own by its
        // section_number argument of 1002; picking a child closes the drawer.
        assertEquals(1002, myBooking.getArguments().getInt("section_number"));
        assertFalse(drawerOpen(main));
    }

    @Test
    public void backRestoresTheTitleBelowAndFinishesOnTheLastScreen() throws Exception {
        Activity main = launchAndLogIn();
        // No openDrawer here: the list click reaches the app's handler whether or not the drawer
        // is showing.
        clickDrawer(main, MEMBER_PROFILE, -1);
        assertEquals("Member Profile", main.getActionBar().getTitle());

        main.onBackPressed();
        idleUntil("the dashboard again", () -> shown(main) instanceof NewDashboardFragment);
        assertEquals("Dashboard", main.getActionBar().getTitle());
        assertFalse(main.isFinishing());

        // With only the dashboard left, a second back finishes the activity instead of popping.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutAsksFirstCloseStaysAndOkReturnsToLogin() throws Exception {
        Activity main = launchAndLogIn();
        clickDrawer(main, LOGOUT, -1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(ask).getMessage().toString());
        // The negative button declines; after the idle nothing has been started and the activity
        // stays.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        clickDrawer(main, LOGOUT, -1);
        // OK starts LoginActivity and finishes the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstStartRegistersForPushAndALaterStartDoesNotAgain() throws Exception {
        launchAndLogIn();
        // The id reaches the server some looper turns after login, so the test waits for the
        // member record to gain gcm_uuid.
        idleUntil("the id on the server", () -> server.member(ACTIVE).has("gcm_uuid"));
        String id = server.member(ACTIVE).get("gcm_uuid").getAsString();
        SharedPreferences preferences = new MySharedPreferences(app).getsPref();
        // The same id is kept locally under registration_id.
        assertEquals(id, preferences.getString("registration_id", null));

        start(MyActivityController.class, new Intent(app, MyActivityController.class));
        // About 25 rounds of 20 ms idling give a second registration the chance to run; the id
        // must stay the same in preferences and on the server.
        for (int i = 0; i < 25; i++) {
            shadowOf(app.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(id, preferences.getString("registration_id", null));
        assertEquals(id, server.member(ACTIVE).get("gcm_uuid").getAsString());
    }

    /** Taps a drawer group (child -1) or one of its children, as the list hands a tap on. */
    static void clickDrawer(Activity main, int group, int child) {
        // A packed position names a group or child, and getFlatListPosition turns it into the list
        // row, counting expanded groups: with group 2 expanded and no headers, child 1 of group 2
        // is row 4 (groups 0, 1, 2, then its children at 3 and 4).
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.navigation_drawer);
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        int flat = list.getFlatListPosition(packed);
        // performItemClick with a null view runs the same group or child click handling a tap
        // would; settle then lets the drawer finish moving.
        list.performItemClick(null, flat, list.getItemIdAtPosition(flat));
        settle(main);
    }

    private static void openDrawer(Activity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        settle(main);
        assertTrue(drawerOpen(main));
    }

    private static boolean drawerOpen(Activity main) {
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
    }

    /** Runs the main looper and steps the drawer's slide, which the host draws no frames for. */
    private static void settle(Activity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Thirty rounds of 20 ms give the slide 600 ms of looper time, and each computeScroll lets
        // the drawer step toward its resting position.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
