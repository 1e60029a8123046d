/*
 * Robolectric tests of the dashboard fragment, driven through its real views against the test
 * server that the inherited `AppTest` helpers provide. `dashboard` waits for the fragment and its
 * first trip status, and `pull` repeats the finger gesture on the pull-to-refresh frame until a
 * given status shows. The first test books a trip straight through `RetrofitApi` and changes its
 * state on the server between pulls, so the status, schedule and driver panels must follow. The
 * second test takes the network down for one pull to check that a failed reload still closes the
 * header and leaves the next pull working.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.domain.models.Booking;
import retrofit.RestAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    /** The dashboard as the app opens it after logging in, its trip request answered. */
    public static Activity dashboard(final Activity main) {
        // Both conditions are needed: the fragment being in `R.id.container` is not enough,
        // because the caller then reads `dash_trip_status` and expects it to be filled.
        idleUntil("the dashboard's trip state", () ->
                ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewDashboardFragment
                        && text(main, R.id.dash_trip_status).length() > 0);
        return main;
    }

    /**
     * Assumes the view with this id is a `TextView`; the cast throws otherwise.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Pulls the dashboard down with the finger and lets go, then waits for the reload's answer. */
    public static void pull(final Activity main, final String expectedStatus) throws Exception {
        ((TextView) main.findViewById(R.id.dash_trip_status)).setText("");
        // The status was blanked just above so the wait below cannot pass on the old text; a pull
        // that expects the same status as before would otherwise return at once.
        drag(main.findViewById(R.id.ultra_textview_ptrClassicFrameCon));
        // Polls until the reloaded status equals `expectedStatus`; a pull that never gets that
        // answer fails inside this wait.
        animateUntil("the reloaded trip", () -> text(main, R.id.dash_trip_status).equals(expectedStatus));
        // the header closes after its shortest loading time
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Lets the work released by the one-second clock jump run before the caller checks the
        // views.
        settle();
    }

    /**
     * Sends one gesture at x = 100: down at y = 20, moves every 20 pixels from y = 40 to 340, then
     * up at 340, so the finger travels 320 pixels. The event times grow with y, from t + 40 up to
     * t + 400 for the release.
     */
    private static void drag(View ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // y takes the values 40, 60, ..., 340, which gives (340 - 40) / 20 + 1 = 16 move events.
        for (int y = 40; y <= 340; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 340, 0));
    }

    @Test
    public void showsTheMemberAndTheCurrentTripAgainOnEachPull() throws Exception {
        // Before any booking, the member has no trip, so the schedule and driver panels must both
        // be hidden.
        Activity main = dashboard(launchAndLogIn());
        assertEquals("Ana Reyes", text(main, R.id.dash_client_name));
        assertEquals(main.getString(R.string.msg_no_assigned_trip), text(main, R.id.dash_trip_status));
        assertEquals(View.GONE, main.findViewById(R.id.dash_sched_con).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.driver_holder).getVisibility());

        Booking booking = new Booking();
        booking.setClient_uuid("member-ana");
        booking.setSpec_pick_up_loc("12 Elm St");
        booking.setPick_up_loc("North Valley, Riverside");
        booking.setSpec_drop_pt_loc("3 Oak Rd");
        booking.setDrop_pt_loc("North Valley, Hillcrest");
        booking.setDate_pick_up("2030-1-15");
        booking.setTime_pick_up("09:05");
        booking.setVehicle_model("cartype-suv");
        // Posts the booking to the server directly rather than through the booking screen, so only
        // the dashboard's reading of it is under test.
        new RestAdapter.Builder().setEndpoint(server.url()).build().create(RetrofitApi.class).postBooking(booking);
        // The server lists the bookings under the `client_uuid` set above; this member has exactly
        // one, at index 0.
        String reservation = server.bookingsOf("member-ana").get(0).get("uuid").getAsString();
        server.approve(reservation);

        // After approval, a pull must show the assigned-trip status and fill the driver panel.
        pull(main, main.getString(R.string.msg_has_assigned_trip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.driver_holder).getVisibility());
        // The schedule joins the date and time with " @", and each point joins the specific and
        // general location with a comma and no space.
        assertEquals("2030-1-15 @09:05", text(main, R.id.dash_tv_scheduletrip));
        assertEquals("12 Elm St,North Valley, Riverside", text(main, R.id.dash_tv_pickup_point));
        assertEquals("3 Oak Rd,North Valley, Hillcrest", text(main, R.id.dash_tv_drop_point));
        // Driver, contact, car and plate were never set on the booking, so they come from what the
        // server attaches when it approves.
        assertEquals("Paolo Rivera", text(main, R.id.dash_tv_chauffer));
        assertEquals("555-0201", text(main, R.id.dash_driver_contact));
        assertEquals("Black SUV", text(main, R.id.dash_tv_cardetail));
        assertEquals("SUV-3001", text(main, R.id.dash_tv_carplatenumber));

        // Once the trip is done it is no longer current: the next pull must show no trip and hide
        // both panels again.
        server.markDone(reservation);
        pull(main, main.getString(R.string.msg_no_assigned_trip));
        assertEquals(View.GONE, main.findViewById(R.id.dash_sched_con).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.driver_holder).getVisibility());
    }

    @Test
    public void aPullThatFailsOfflineClosesTheHeaderSoTheNextPullLoads() throws Exception {
        Activity main = dashboard(launchAndLogIn());
        // The active network record is changed in place, so the app sees the disconnection without
        // any new `NetworkInfo` being installed.
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        PtrFrameLayout ptr = (PtrFrameLayout) main.findViewById(R.id.ultra_textview_ptrClassicFrameCon);
        drag(ptr);
        // The drag alone puts the frame into its refreshing state, whatever the reload then does.
        assertTrue(ptr.isRefreshing());
        animateUntil("the header closed", () -> {
            // Each poll moves the clock 100 ms, so the header's shortest loading time can pass
            // while the test waits.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100)); // its shortest loading time passes
            return !ptr.isRefreshing();
        });

        // A full `pull` after reconnecting must both load and close the header; it would fail here
        // if the failed pull had left the frame refreshing.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        pull(main, main.getString(R.string.msg_no_assigned_trip));
    }
}
