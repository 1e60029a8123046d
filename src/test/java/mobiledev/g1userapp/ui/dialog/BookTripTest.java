/*
 * Tests booking a trip from the dashboard: the options dialog, the booking dialog with its
 * location, date, time and car pickers, and the details and confirm dialogs. It also checks what
 * the server stores and the alarm that keeps checking for approval until the booking is approved.
 * options must run before proceed, which sets book; fill, submit and confirm then work on that
 * view, each tap followed by a looper turn. The last test sends a booking straight through
 * BookingController to check the server's refusal.
 */
package mobiledev.g1userapp.ui.dialog;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.ormlite.DatabaseHelper;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.BookingController;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.ui.adapters.NoResultAdapter;
import mobiledev.g1userapp.ui.fragment.DashboardTest;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.service.OnSetupCheckApprovedSchedBroadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookTripTest extends AppTest {

    /**
     * Set by options and read by bookTrip, the pickers and the assertions.
     */
    private Activity main;
    /**
     * The booking dialog fragment's view, set by proceed and null until then.
     */
    private View book;

    /** A tap, then a turn of the looper as between taps (ButterKnife's debounce needs it). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment bookTrip() {
        // Null once the booking dialog fragment tagged Booking is dismissed, which the first test
        // relies on.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Booking");
    }

    /** From the dashboard's booking button to the options dialog. */
    private Dialog options() throws Exception {
        main = DashboardTest.dashboard(launchAndLogIn());
        click(main.findViewById(R.id.dash_btn_get_booking));
        // The last shown options dialog, so a test can tick its radio buttons before proceed.
        return shown(DialogSetBookingOptions.class);
    }

    private void proceed(Dialog options) {
        click(options.findViewById(R.id.dialog_setbook_option_btnProceed));
        // The fragment is added and its view created only after later looper turns, so both are
        // waited for.
        idleUntil("the booking dialog", () -> bookTrip() != null && bookTrip().getView() != null);
        book = bookTrip().getView();
    }

    /** Opens the location dialog from {@code from}, picks a municipality, types the street. */
    private static LocationAddressDialog location(View from, int municipality, String street) {
        click(from);
        LocationAddressDialog dialog = shown(LocationAddressDialog.class);
        ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_municipality)).setSelection(municipality);
        // The idle lets the selection listener run before the street is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.reg_ads_street)).setText(street);
        return dialog;
    }

    private static void pick(View from, int municipality, String street) {
        click(location(from, municipality, street).findViewById(R.id.location_btn_submit));
    }

    private void date(int daysFromToday) {
        click(book.findViewById(R.id.book_tv_date));
        // Calendar rolls over months and years: a daysFromToday of 1 on a month's last day gives
        // the 1st of the next month, and its 0-based month is what updateDate takes.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog picker = shown(DatePickerDialog.class);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Time 09:05 and the second local car type. */
    private void timeAndCar() {
        click(book.findViewById(R.id.book_tv_time));
        TimePickerDialog picker = shown(TimePickerDialog.class);
        // 09:05 is what the booking stores as time_pick_up, as the first test asserts.
        picker.updateTime(9, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(book.findViewById(R.id.book_tv_cartype));
        final ListView cars = (ListView) shown(DialogCarTypeDetails.class).findViewById(R.id.cartype_listview_listitem);
        // the three local car types, once the pending row finds no further page
        idleUntil("the car types", () -> cars.getAdapter().getCount() == 3);
        // Row 1 is the second car type, which the booking shows as SUV.
        cars.performItemClick(null, 1, 0);
    }

    /** The booking dialog filled in: Riverside to Hillcrest, the day given, 09:05, SUV. */
    private void fill(int daysFromToday) {
        // Municipality 0 and 1 are Riverside and Hillcrest in the default province, going by the
        // texts asserted from them.
        pick(book.findViewById(R.id.book_tv_pickup_point), 0, "12 Elm St");
        pick(book.findViewById(R.id.book_tv_drop_point), 1, "3 Oak Rd");
        date(daysFromToday);
        timeAndCar();
    }

    private DialogBookingDetails submit() {
        click(book.findViewById(R.id.dash_btn_submit_booking));
        return shown(DialogBookingDetails.class);
    }

    /** Ticks the terms, confirms, and waits for the server's answer. */
    private static void confirm(DialogBookingDetails details) {
        confirm(details, () -> { });
    }

    /** As above, running {@code pending} while the booking is on its way. */
    private static void confirm(DialogBookingDetails details, Runnable pending) {
        ((CheckBox) details.findViewById(R.id.cb_terms_and_conditions)).setChecked(true);
        click(details.findViewById(R.id.bk_proceed));
        // Toasts are cleared after the terms check and before OK, so the wait ends only on the
        // booking's own answer.
        ShadowToast.reset();
        // The latest alert is the confirmation that bk_proceed opens once the terms are ticked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // pending runs after OK sends the booking and before its answer is waited for.
        pending.run();
        idleUntil("the booking's answer", () -> ShadowToast.getLatestToast() != null);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void bookingIsStoredPendingAndStartsTheApprovalCheck() throws Exception {
        proceed(options());
        fill(1);
        assertEquals("12 Elm St, Riverside, North Valley", text(book, R.id.book_tv_pickup_point));
        assertEquals("SUV", text(book, R.id.book_tv_cartype));
        DialogBookingDetails details = submit();
        assertEquals("North Valley, Hillcrest3 Oak Rd", text(details.getWindow().getDecorView(), R.id.bk_payment_tv_drop_off));
        // Proceeding unticked shows an alert instead of sending, so the server still has no
        // booking.
        click(details.findViewById(R.id.bk_proceed));
        assertEquals("Agree to terms and conditions must be checked before you can send a booking.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(server.bookingsOf("member-ana").isEmpty());
        confirm(details);
        assertEquals("Booking submitted successfully.", ShadowToast.getTextOfLatestToast());

        JsonObject stored = server.bookingsOf("member-ana").get(0);
        assertEquals("Pending", stored.get("reservation_status").getAsString());
        // Sections and car type are stored by uuid and the time as HH:mm text, and a
        // single-destination booking counts one passenger.
        assertEquals("sec-market-square", stored.get("section_pick_up").getAsString());
        assertEquals("sec-park-heights", stored.get("section_drop_pt").getAsString());
        assertEquals("cartype-suv", stored.get("vehicle_model").getAsString());
        assertEquals("09:05", stored.get("time_pick_up").getAsString());
        assertEquals(1, stored.get("booking_pax").getAsInt());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // A pending booking schedules an alarm that repeats every 30000 ms, 30 seconds, aimed at
        // the approval-check receiver.
        assertEquals(30000L, alarm.interval);
        assertEquals(OnSetupCheckApprovedSchedBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Booking submitted successfully.", shadowOf(success).getMessage());
        // OK on the success alert dismisses the booking dialog fragment.
        click(success.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(bookTrip());
    }

    @Test
    public void aPauseWhileTheBookingIsSentStillShowsItsAnswer() throws Exception {
        proceed(options());
        fill(1);
        // The pause comes while the request is in flight; the answer still arrives, the progress
        // dialog is closed and exactly one booking is stored.
        confirm(submit(), () -> InstrumentationRegistry.getInstrumentation().callActivityOnPause(main));
        assertEquals("Booking submitted successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(ProgressDialog.class).isShowing());
        assertEquals(1, server.bookingsOf("member-ana").size());
    }

    @Test
    public void approvalCheckStopsOnlyOnceTheBookingIsApproved() throws Exception {
        proceed(options());
        fill(1);
        confirm(submit());
        // The uuid the server gave the booking, used to approve it.
        String reservation = server.bookingsOf("member-ana").get(0).get("uuid").getAsString();
        tick();
        // A check while the booking is still pending leaves the one alarm scheduled.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(server.approve(reservation));
        tick();
        // After approval the next check leaves no alarm scheduled.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        DashboardTest.pull(main, main.getString(R.string.msg_has_assigned_trip));
        // The dashboard then shows the driver the server assigned.
        assertEquals("Paolo Rivera", text(main.getWindow().getDecorView(), R.id.dash_tv_chauffer));
    }

    /** One tick of the alarm, and the server's answer to it. */
    private void tick() {
        // The receiver logs under its simple class name; clearing the log first means only this
        // tick's lines count.
        final String tag = OnSetupCheckApprovedSchedBroadcastReceiver.class.getSimpleName();
        ShadowLog.clear();
        // fireAlarm delivers the alarm's pending intent at once instead of after 30 seconds.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idleUntil("the answer to the check", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                // A line starting with success or error marks the server's answer to this check.
                if (item.msg.startsWith("success") || item.msg.startsWith("error")) return true;
            }
            return false;
        });
    }

    @Test
    public void multipleDestinationCollectsItsDropPoints() throws Exception {
        Dialog options = options();
        // Multiple destination makes the drop point tap open the list of drop points.
        click(options.findViewById(R.id.dialog_setbook_option_rd_multipled));
        proceed(options);
        pick(book.findViewById(R.id.book_tv_pickup_point), 0, "12 Elm St");
        click(book.findViewById(R.id.book_tv_drop_point));
        DialogMultipleDropPoint drops = shown(DialogMultipleDropPoint.class);
        ListView list = (ListView) drops.findViewById(R.id.multiple_droppoint_lvList);
        // With no points yet, the list shows a NoResultAdapter rather than an empty list.
        assertTrue(list.getAdapter() instanceof NoResultAdapter);
        pick(drops.findViewById(R.id.multiple_droppoint_tv_add), 1, "3 Oak Rd");
        pick(drops.findViewById(R.id.multiple_droppoint_tv_add), 0, "7 Mill Ln");
        // Two additions give two rows, with the placeholder gone rather than counted.
        assertEquals(2, list.getAdapter().getCount());
        click(drops.findViewById(R.id.multiple_droppoint_btn_submit_booking));
        // date(0) picks today, which is accepted.
        date(0);
        timeAndCar();
        confirm(submit());

        JsonObject stored = server.bookingsOf("member-ana").get(0);
        JsonArray points = stored.getAsJsonArray("destinationPointArrayList");
        assertEquals(2, points.size());
        // The points keep their order: Hillcrest's section first, then Riverside.
        assertEquals("sec-park-heights", points.get(0).getAsJsonObject().get("section_uuid").getAsString());
        assertEquals("Riverside", points.get(1).getAsJsonObject().get("municipality").getAsString());
        // spec_drop_pt_loc holds the last point's street, while booking_remarks joins every point
        // as street, municipality and province, each followed by a semicolon.
        assertEquals("7 Mill Ln", stored.get("spec_drop_pt_loc").getAsString());
        assertEquals("3 Oak Rd, Hillcrest, North Valley;7 Mill Ln, Riverside, North Valley;",
                stored.get("booking_remarks").getAsString());
    }

    @Test
    public void multipleDestinationSubmittedEmptyThenReopenedKeepsShowingItsPoints() throws Exception {
        Dialog options = options();
        click(options.findViewById(R.id.dialog_setbook_option_rd_multipled));
        proceed(options);
        click(book.findViewById(R.id.book_tv_drop_point));
        click(shown(DialogMultipleDropPoint.class).findViewById(R.id.multiple_droppoint_btn_submit_booking));
        // Submitting the list with no point leaves the drop point text empty.
        assertEquals("", text(book, R.id.book_tv_drop_point));
        click(book.findViewById(R.id.book_tv_drop_point));
        pick(shown(DialogMultipleDropPoint.class).findViewById(R.id.multiple_droppoint_tv_add), 1, "3 Oak Rd");
        click(shown(DialogMultipleDropPoint.class).findViewById(R.id.multiple_droppoint_btn_submit_booking));
        click(book.findViewById(R.id.book_tv_drop_point));
        DialogMultipleDropPoint drops = shown(DialogMultipleDropPoint.class);
        pick(drops.findViewById(R.id.multiple_droppoint_tv_add), 0, "7 Mill Ln");
        ListView list = (ListView) drops.findViewById(R.id.multiple_droppoint_lvList);
        // When the dialog is opened again, the point added before is still listed first and the
        // new one follows it; items read street, province and municipality joined by commas.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("3 Oak Rd,North Valley,Hillcrest", list.getAdapter().getItem(0));
    }

    @Test
    public void carpoolNeedsACountAPastDateIsNotKeptAndAFieldMissingStopsTheSubmit() throws Exception {
        Dialog options = options();
        click(options.findViewById(R.id.dialog_setbook_option_rd_carpol));
        click(options.findViewById(R.id.dialog_setbook_option_btnProceed));
        // An empty count is refused with a toast, and the booking dialog does not open.
        assertEquals("Please input a number", ShadowToast.getTextOfLatestToast());
        assertNull(bookTrip());
        ((EditText) options.findViewById(R.id.dialog_setbook_option_edPax)).setText("99999999999");
        click(options.findViewById(R.id.dialog_setbook_option_btnProceed));
        assertEquals("Please input a number", ShadowToast.getTextOfLatestToast());
        assertNull(bookTrip());
        ((EditText) options.findViewById(R.id.dialog_setbook_option_edPax)).setText("3");
        proceed(options);
        // A count of 3 becomes the current booking's passenger count.
        assertEquals(3, AppSingleton.getInstance().getMyBooking().getBookingPax());

        // Yesterday is refused with a toast and the date field stays empty.
        fill(-1);
        assertTrue(ShadowToast.showedToast("Invalid date"));
        assertEquals("", text(book, R.id.book_tv_date));
        click(book.findViewById(R.id.dash_btn_submit_booking));
        // With the date missing, submit shows a toast and opens no details dialog.
        assertEquals("Please Input all fields.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogBookingDetails);
    }

    @Test
    public void aTownNamedLikeOneInAnotherProvinceKeepsItsOwnUuidAndSection() throws Exception {
        proceed(options());
        click(book.findViewById(R.id.book_tv_drop_point));
        LocationAddressDialog dialog = shown(LocationAddressDialog.class);
        ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_province)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // East Harbor's Riverside, whose one section is named like one in North Valley's Riverside
        ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_municipality)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The single section shows that this is East Harbor's Riverside, not North Valley's.
        assertEquals(1, ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_section)).getCount());
        click(dialog.findViewById(R.id.location_btn_submit));
        // The booking gets this town's own municipality uuid and section uuid, not those of the
        // ones with the same names.
        assertEquals("mun-east-riverside", AppSingleton.getInstance().getMyBooking().getDrop_pt_municipality());
        assertEquals("sec-east-market-square", AppSingleton.getInstance().getMyBooking().getSection_drop_pt());
    }

    @Test
    public void locationsStartAtTheDefaultProvinceAndNoSectionDisablesSubmit() throws Exception {
        proceed(options());
        // 1 - province_default swaps 1 and 0 in every row, so the province that was not the
        // default becomes it and the dialog starts there.
        new DatabaseHelper(app).getDaoProvince().updateRaw("UPDATE province SET province_default = 1 - province_default");
        LocationAddressDialog dialog = location(book.findViewById(R.id.book_tv_pickup_point), 1, "");
        Spinner section = (Spinner) dialog.findViewById(R.id.dash_bk_spinner_section);
        assertEquals("East Harbor", ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_province)).getSelectedItem());
        assertEquals("Saltmarsh", ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_municipality)).getSelectedItem());
        // Saltmarsh has no section, so the spinner shows a placeholder and submit is disabled.
        assertEquals("No Available Section", section.getSelectedItem());
        assertFalse(dialog.findViewById(R.id.location_btn_submit).isEnabled());

        ((Spinner) dialog.findViewById(R.id.dash_bk_spinner_municipality)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Municipality 0 of East Harbor has sections; picking index 1 enables submit, and the
        // booking gets East Harbor and that section's uuid.
        section.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.location_btn_submit).isEnabled());
        click(dialog.findViewById(R.id.location_btn_submit));
        assertEquals("prov-east-harbor", AppSingleton.getInstance().getMyBooking().getPick_up_province());
        assertEquals("sec-town-center", AppSingleton.getInstance().getMyBooking().getSection_pick_up());
    }

    @Test
    public void aBookingTheServerRefusesIsNotReportedAsMade() throws Exception {
        Booking booking = new Booking();
        booking.setClient_uuid("member-unknown");
        // The booking goes straight through BookingController on answerOf's own spice manager,
        // without the dialogs, and its client uuid matches no member.
        String answer = answerOf(launchAndLogIn(), (spiceManager, callback) ->
                new BookingController().roboLoadSendBooking(spiceManager, false, booking, callback));
        assertEquals(DomainResponseCallback.RESULT_INVALID_ACCOUNT, answer);
        // The server answers RESULT_INVALID_ACCOUNT and stores nothing for that uuid.
        assertTrue(server.bookingsOf("member-unknown").isEmpty());
    }
}
