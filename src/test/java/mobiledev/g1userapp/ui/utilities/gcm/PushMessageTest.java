/*
 * Tests the push-message path from broadcast to screen. push() sends a message broadcast, checks
 * that it started GcmIntentService with a wake lock held, and runs the service's handler on a
 * worker thread until it ends. The tests then read the posted notification, open its content
 * intent, and check the driver and car text on that screen. Two tests also clear the member in
 * AppSingleton before closing a screen. This checks that a remembered login brings the same member
 * back.
 */
package mobiledev.g1userapp.ui.utilities.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import mobiledev.g1userapp.AppTest;
import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.activity.BookConfirmed2;
import mobiledev.g1userapp.ui.activity.BookConfirmedActivity;
import mobiledev.g1userapp.ui.activity.DriverArrived;
import mobiledev.g1userapp.ui.activity.LoginActivity;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.utilities.AppSingleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushMessageTest extends AppTest {

    @Test
    public void twoMessagesInARowEachOpenTheirScreenAndCloseLogsInAgain() throws Exception {
        logInRemembered();
        push("BOOKING_CONF", null);
        // push() saw the wake lock held after the broadcast, so finding it released here shows the
        // service let it go once handling ended.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Both message kinds post under id 1001, so the later arrival notification replaces this
        // one rather than adding a second.
        Notification notification = notifications().getNotification(1001);
        assertEquals("Your trip has been acknowledged.", shadowOf(notification).getContentText());

        Activity confirmed = open(notification);
        assertTrue(confirmed instanceof BookConfirmed2);
        assertShown(confirmed, R.id.dialog_book_driver_name, R.id.dialog_book_driver_contact,
                R.id.dialog_book_car_brand, R.id.dialog_book_plate_number);

        // Clearing the member simulates the app having lost its session, so closing this screen
        // has to go through login again.
        AppSingleton.getInstance().setUserMemberInfo(null);
        confirmed.findViewById(R.id.dialog_book_img_btn_x).performClick();
        assertTrue(confirmed.isFinishing());
        Activity login = follow(confirmed);
        assertTrue(login instanceof LoginActivity);
        // Login passes straight on to the main screen because logInRemembered saved the
        // credentials; the uuid check below shows the restored member is the seeded active one.
        assertTrue(follow(login) instanceof MyActivityController);
        assertEquals(server.member(ACTIVE).get("uuid").getAsString(),
                AppSingleton.getInstance().getUserMemberInfo().getUuid());

        push("ARRIVED_CONF", null);
        notification = notifications().getNotification(1001);
        assertEquals("Your driver has arrived!", shadowOf(notification).getContentText());

        Activity arrived = open(notification);
        assertTrue(arrived instanceof DriverArrived);
        assertShown(arrived, R.id.dialog_arrived_driver_name, R.id.dialog_arrived_driver_contact,
                R.id.dialog_arrived_car_brand, R.id.dialog_arrived_plate_number);

        AppSingleton.getInstance().setUserMemberInfo(null);
        arrived.findViewById(R.id.dialog_book_img_btn_x).performClick();
        login = follow(arrived);
        assertTrue(login instanceof LoginActivity);
        assertTrue(follow(login) instanceof MyActivityController);
        assertEquals(server.member(ACTIVE).get("uuid").getAsString(),
                AppSingleton.getInstance().getUserMemberInfo().getUuid());
    }

    @Test
    public void sendErrorsDeletedMessagesAndUnknownKindsPostNothing() throws Exception {
        logInRemembered();
        // A message_type extra is set only for the first two messages, so the third is an ordinary
        // message whose notif_type the service does not turn into a notification.
        push("BOOKING_CONF", GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR);
        push("ARRIVED_CONF", GoogleCloudMessaging.MESSAGE_TYPE_DELETED);
        push("TRIP_DONE", null);
        // None of the three messages may post anything, so the count stays at zero.
        assertEquals(0, notifications().size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aNewerConfirmationOpensWithItsOwnDriver() throws Exception {
        logInRemembered();
        push("BOOKING_CONF", null);
        // This second message reuses id 1001, so the notification opened below must carry the
        // newer driver's extras, not the first message's.
        push("BOOKING_CONF", null, "{\"firstname\": \"Nina\", \"lastname\": \"Castillo\", \"number\": \"555-0202\"}");
        Activity confirmed = open(notifications().getNotification(1001));
        assertEquals("Nina Castillo", ((TextView) confirmed.findViewById(R.id.dialog_book_driver_name)).getText().toString());
    }

    /** The screen the approval alarm's notification opens, with the extras it puts on its intent. */
    @Test
    public void theAlarmsConfirmationScreenShowsItsDriverAndClosesToLogin() throws Exception {
        // The activity is started directly with the extras, without a login first, so closing it
        // is only expected to reach the login screen.
        Activity confirmed = start(BookConfirmedActivity.class, new Intent(app, BookConfirmedActivity.class)
                .putExtra("driver_name", "Paolo Rivera").putExtra("driver_contact", "555-0201")
                .putExtra("car_type", "Silver Sedan").putExtra("car_platenumber", "ABC-1001"));
        assertShown(confirmed, R.id.dialog_book_driver_name, R.id.dialog_book_driver_contact,
                R.id.dialog_book_car_brand, R.id.dialog_book_plate_number);
        confirmed.findViewById(R.id.dialog_book_img_btn_x).performClick();
        assertTrue(follow(confirmed) instanceof LoginActivity);
    }

    /** Logs in from the launcher with remember me ticked, so the credentials are saved. */
    private void logInRemembered() throws Exception {
        Activity login = launch();
        ((CheckBox) login.findViewById(R.id.login_checkBox)).setChecked(true);
        logIn(login, ACTIVE, ACTIVE_PASSWORD);
        assertTrue(follow(login) instanceof MyActivityController);
    }

    /**
     * The host's part: the push service broadcasts the message to the app, then the service the
     * receiver started handles it. Its work runs on a thread of its own, as an IntentService's
     * does; the test interrupts the demo pauses in it.
     */
    private void push(String notifType, String messageType) throws Exception {
        // These default extras produce the values assertShown expects: firstname "Paolo" plus
        // lastname "Rivera" gives "Paolo Rivera", number gives "555-0201", and the car gives
        // "Silver Sedan" and "ABC-1001".
        push(notifType, messageType, "{\"firstname\": \"Paolo\", \"lastname\": \"Rivera\", \"number\": \"555-0201\"}");
    }

    private void push(String notifType, String messageType, String driver) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtra("trip", "{\"uuid\": \"trip-1\"}")
                .putExtra("driver", driver)
                .putExtra("car", "{\"name\": \"Silver Sedan\", \"plate_no\": \"ABC-1001\"}")
                .putExtra("notif_type", notifType);
        // When the extra is absent, the GoogleCloudMessaging stub reports the type as
        // MESSAGE_TYPE_MESSAGE ("gcm").
        if (messageType != null) message.putExtra("message_type", messageType);
        // Clearing first makes getNextStartedService below return the service this broadcast
        // started, not one left over from an earlier push.
        shadowOf(app).clearStartedServices();
        app.sendOrderedBroadcast(message, null);
        // Idling the main looper runs the receiver before the started service is read; without it,
        // the next started service could still be null.
        shadowOf(Looper.getMainLooper()).idle();

        final Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The service is built from the intent the receiver started, so onHandleIntent sees
        // exactly the extras that were broadcast.
        final GcmIntentService service = Robolectric.buildService(GcmIntentService.class, started).create().get();
        Thread worker = new Thread(new Runnable() {
            public void run() {
                service.onHandleIntent(started);
            }
        });
        worker.start();
        // Interrupting again on each pass covers every pause, because each interrupt ends only the
        // pause that catches it; push returns only after onHandleIntent has finished, so
        // notifications are already posted when the test checks them.
        while (worker.isAlive()) {
            worker.interrupt();
            worker.join(20);
        }
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Taps the notification: starts the activity its content intent holds. */
    private static Activity open(Notification notification) throws Exception {
        // The saved intent is the one the service put in the notification's pending intent, so
        // opening it starts whatever activity the service chose.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * The four view ids let the same checks serve both confirmation screens and the arrival
     * screen, which use different ids.
     */
    private static void assertShown(Activity screen, int name, int contact, int car, int plate) {
        assertEquals("Paolo Rivera", ((TextView) screen.findViewById(name)).getText().toString());
        assertEquals("555-0201", ((TextView) screen.findViewById(contact)).getText().toString());
        assertEquals("Silver Sedan", ((TextView) screen.findViewById(car)).getText().toString());
        assertEquals("ABC-1001", ((TextView) screen.findViewById(plate)).getText().toString());
    }
}
