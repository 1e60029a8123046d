/*
 * Robolectric tests of the My booking list and the trip history list, using bookings created on
 * the test server. `book` posts bookings through a fresh `RetrofitApi` client, and `stored` reads
 * them back newest first. `openMyBookings` drives the drawer listeners and keeps the list in
 * `list`. The list uses an endless adapter that ends in an item-less pending row while more may
 * load, and `reachEnd` scrolls to that row so the next page loads. Other tests cover each status's
 * word, colour and cancel button, paging, pull to reload, and cancelling through the dialog and
 * through `CancelTripController`.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.CancelTripController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import retrofit.RestAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyBookingsTest extends AppTest {

    private MyActivityController main;
    private ListView list;

    /** The cancel-trip bus outlives a test like the other singletons: start each with a new one. */
    private static RetrofitApi api() {
        // Each call builds a new client on `server.url()`; its calls return the response body
        // directly, as `book` relies on when it checks `getResponse()`.
        return new RestAdapter.Builder().setEndpoint(server.url()).build().create(RetrofitApi.class);
    }

    private static String uuid(String email) {
        // The member record is looked up by email, and its `uuid` is the client id that bookings
        // and cancellations use.
        return server.member(email).get("uuid").getAsString();
    }

    /** Books count trips for the member through the server, pickups "Gate 0" onwards. */
    private static void book(String email, int count) {
        // i runs from 0 to count - 1, so the pickups are Gate 0 up to Gate count - 1 and the last
        // one booked has the highest number; all share one date and time.
        for (int i = 0; i < count; i++) {
            Booking booking = new Booking();
            booking.setClient_uuid(uuid(email));
            booking.setDate_pick_up("2030-01-15");
            booking.setTime_pick_up("9:00");
            booking.setSpec_pick_up_loc("Gate " + i);
            booking.setPick_up_loc("Main St");
            booking.setSpec_drop_pt_loc("Dock " + i);
            booking.setDrop_pt_loc("Harbor Rd");
            // A booking that the server does not accept fails the test here, before any screen is
            // opened.
            assertEquals("successful", api().postBooking(booking).getResponse());
        }
    }

    /** A field of the member's booking as the server holds it, counting from the newest. */
    private static String stored(String email, int newest, String key) {
        // Index 0 is the newest: after `book(ACTIVE, 4)`, index 0 is Gate 3 and index 3 is Gate 0.
        return server.bookingsOf(uuid(email)).get(newest).get(key).getAsString();
    }

    /** Logs in and opens My booking from the drawer as its clicks would; waits for the first page. */
    private void openMyBookings() throws Exception {
        main = (MyActivityController) launchAndLogIn();
        // Expands drawer group 2, then picks its child 1, in the same order a user's taps would.
        main.onNavigationExpandableListGroupListener(2, true);
        main.onNavigationExpandableListChildListener(2, 1);
        idleUntil("the bookings", () -> {
            // `list` is reassigned on each poll, so it refers to the view that is current when the
            // wait ends.
            list = (ListView) main.findViewById(R.id.booking_listview_listitem);
            return list != null && list.getAdapter() != null;
        });
    }

    private View row(int position) {
        // A null convert view makes the adapter build a new row rather than reuse one.
        return list.getAdapter().getView(position, null, list);
    }

    /** Whether the list still ends in the EndlessAdapter's pending row (it has no item). */
    private boolean pending() {
        // Only the pending row has no item, so a null last item means more may still load.
        return list.getAdapter().getItem(list.getAdapter().getCount() - 1) == null;
    }

    /** Scrolls as a finger would until the last row shows, then waits for the list to handle it. */
    private void reachEnd() {
        // The count is captured before scrolling so the wait can tell that a page was appended.
        final int count = list.getAdapter().getCount();
        while (list.getLastVisiblePosition() < count - 1) {
            // Scrolls one list height at a time until the last row, the pending one if present, is
            // on screen.
            list.scrollListBy(list.getHeight());
        }
        // The end is handled once rows were added or, when no more exist, once the pending row is
        // gone with the count unchanged.
        idleUntil("the end of the list handled", () -> list.getAdapter().getCount() != count || !pending());
    }

    private AlertDialog askToCancelFirstRow() {
        // Uses the first child on screen, so it assumes the list still shows its top row.
        list.getChildAt(0).findViewById(R.id.booking_listitem_btn_canceltrip).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to cancel this trip?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void myBookingShowsTheMembersBookingsNewestFirst() throws Exception {
        // The other member's booking is made so that the list can be shown to leave it out.
        book(ACTIVE, 2);
        book("ben@mail.example", 1);
        openMyBookings();
        reachEnd();
        // After `reachEnd` finds nothing more, the pending row is dropped, so 2 means exactly this
        // member's bookings.
        assertEquals(2, list.getAdapter().getCount());
        View newest = row(0);
        assertEquals("2030-01-15 @9:00", text(newest, R.id.booking_listitem_tvSchedule));
        assertEquals("Gate 1, Main St", text(newest, R.id.booking_listitem_tvPickupPoint));
        assertEquals("Dock 1, Harbor Rd", text(newest, R.id.booking_listitem_tvDropPoint));
        assertEquals("Status: Pending", text(newest, R.id.booking_listitem_status));
        assertEquals("Gate 0, Main St", text(row(1), R.id.booking_listitem_tvPickupPoint));
    }

    @Test
    public void eachStatusHasItsWordAndColourAndOnlyOpenTripsCanBeCancelled() throws Exception {
        // Newest first, the four bookings become: index 0 cancelled, 1 approved then done, 2
        // approved, 3 still pending, which matches the order of `words`.
        book(ACTIVE, 4);
        server.approve(stored(ACTIVE, 2, "uuid"));
        server.approve(stored(ACTIVE, 1, "uuid"));
        server.markDone(stored(ACTIVE, 1, "uuid"));
        // The cancel is sent with null for the last two arguments, and the server must accept it.
        assertEquals("successful", api().postCancelTrip(stored(ACTIVE, 0, "uuid"), uuid(ACTIVE), null, null).getResponse());
        openMyBookings();

        String[] words = {"Cancelled", "Done", "Approved", "Pending"};
        int[] colours = {R.color.trip_canceled, R.color.trip_done, R.color.trip_acknowledge, R.color.trip_pending};
        View row = null;
        for (int i = 0; i < 4; i++) {
            // each row is bound over the one before, as the list recycles them
            row = list.getAdapter().getView(i, row, list);
            TextView status = (TextView) row.findViewById(R.id.booking_listitem_status);
            assertEquals("Status: " + words[i], status.getText().toString());
            assertEquals(app.getResources().getColor(colours[i]), status.getCurrentTextColor());
            // The cancel button is hidden for the first two rows, Cancelled and Done, and shown
            // for Approved and Pending.
            assertEquals(words[i], i < 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.booking_listitem_btn_canceltrip).getVisibility());
        }
    }

    @Test
    public void tenAtFirstThenTenMoreEachTimeTheEndIsReached() throws Exception {
        // Paging of 23 bookings: the first page has 10 rows plus the pending row (11); each end
        // adds 10 more (21); then the last 3 arrive (24); a final end finds nothing and drops the
        // pending row (23).
        book(ACTIVE, 23);
        openMyBookings();
        assertEquals(10 + 1, list.getAdapter().getCount());
        reachEnd();
        assertEquals(20 + 1, list.getAdapter().getCount());
        reachEnd();
        assertEquals(23 + 1, list.getAdapter().getCount());
        reachEnd();
        assertEquals(23, list.getAdapter().getCount());
        for (int i = 0; i < 23; i++) {
            // Newest first, row i shows Gate 22 - i, so row 0 is Gate 22 and row 22 is Gate 0.
            assertEquals("Gate " + (22 - i) + ", Main St", text(row(i), R.id.booking_listitem_tvPickupPoint));
        }
    }

    @Test
    public void pullingDownReloadsTheBookings() throws Exception {
        book(ACTIVE, 1);
        openMyBookings();
        // The two new bookings are again named Gate 0 and Gate 1, so the newest, Gate 1, is at the
        // top only after a reload.
        book(ACTIVE, 2);
        pullDown(main.findViewById(R.id.booking_ultrapull_container));
        animateUntil("the reloaded list", () -> "Gate 1, Main St".equals(text(row(0), R.id.booking_listitem_tvPickupPoint)));
        // Three bookings in all; the pending row, if still there, is not counted.
        assertEquals(3, list.getAdapter().getCount() - (pending() ? 1 : 0));
    }

    /** The trip history screen, as the main screen hosts it, over the same bookings. */
    @Test
    public void tripHistoryListsTheBookingsAndAPullReloadsThem() throws Exception {
        book(ACTIVE, 1);
        main = (MyActivityController) launchAndLogIn();
        // The history fragment is loaded directly, as the main screen hosts it, instead of through
        // the drawer.
        main.loadExternalFragment(TripHistoryFragment.newInstance(2), "Trip History");
        idleUntil("the history", () -> {
            list = (ListView) main.findViewById(R.id.trip_history_listview_listitem);
            return list != null && list.getAdapter() != null;
        });
        assertEquals("2030-01-15 @9:00", text(row(0), R.id.trip_history_listitem_tvSchedule));
        // History rows prefix each point with a label, unlike the booking rows.
        assertEquals("Pick-up point: Gate 0, Main St", text(row(0), R.id.trip_history_listitem_tvPickupPoint));
        assertEquals("Drop-off point: Dock 0, Harbor Rd", text(row(0), R.id.trip_history_listitem_tvDropPoint));

        book(ACTIVE, 2);
        pullDown(main.findViewById(R.id.trip_history_ultrapull_container));
        animateUntil("the reloaded history", () -> "Pick-up point: Gate 1, Main St".equals(
                text(row(0), R.id.trip_history_listitem_tvPickupPoint)));
    }

    /**
     * A longer gesture than the dashboard's: down at y = 100, then 30 moves from y = 120 to 700,
     * then up at 700, 600 pixels in all; every event carries the same time t.
     */
    private static void pullDown(View frame) {
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 700, 0));
    }

    @Test
    public void cancelAsksFirstThenCancelsOnTheServerAndReloads() throws Exception {
        book(ACTIVE, 1);
        openMyBookings();

        // The negative button only closes the dialog; the booking must stay Pending.
        askToCancelFirstRow().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wait leaves room for a request to reach the server, so the Pending check below would
        // catch one.
        Thread.sleep(500); // time enough for a request, had close sent one
        assertEquals("Pending", stored(ACTIVE, 0, "reservation_status"));

        // A reload installs a new adapter, so comparing against this one shows when it happened.
        final ListAdapter before = list.getAdapter();
        askToCancelFirstRow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the reloaded list", () -> list.getAdapter() != before);
        assertEquals("Cancelled", stored(ACTIVE, 0, "reservation_status"));
        assertEquals("Status: Cancelled", text(row(0), R.id.booking_listitem_status));
    }

    @Test
    public void theServerRefusesToCancelAnotherMembersBooking() throws Exception {
        book("ben@mail.example", 1);
        // Sends the second member's booking with the active member's uuid straight through the
        // controller; the server answers with the invalid-account result and leaves the booking
        // unchanged.
        String answer = answerOf(launchAndLogIn(), (spiceManager, callback) -> new CancelTripController()
                .roboLoadCancelTrip(spiceManager, stored("ben@mail.example", 0, "uuid"), uuid(ACTIVE), null, null, callback));
        assertEquals(DomainResponseCallback.RESULT_INVALID_ACCOUNT, answer);
        assertEquals("Pending", stored("ben@mail.example", 0, "reservation_status"));
    }
}
