/*
 * Handles GCM intents on an IntentService worker thread, one intent at a time. A regular message
 * waits about fifteen seconds, then reads driver and car JSON from the extras and posts a
 * notification that opens BookConfirmed2 or DriverArrived, depending on notif_type. Send-error and
 * deleted messages post nothing. Every handled intent ends by releasing the wake lock through
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package mobiledev.g1userapp.ui.utilities.gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.ui.activity.BookConfirmed2;
import mobiledev.g1userapp.ui.activity.DriverArrived;
import mobiledev.g1userapp.ui.utilities.service.ServiceInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    /**
     * The two notif_type values that pick which notification to post; any other value posts
     * nothing.
     */
    private static final String BOOKING_CONF = "BOOKING_CONF";
    private static final String ARRIVED_CONF = "ARRIVED_CONF";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder ;
    private String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        // The name labels the worker thread that IntentService creates.
        super("GcmIntentService");
    }

    /**
     * Runs on the IntentService worker thread, so the sleeps below block only that thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            // Only regular GCM messages are handled; send errors and deleted messages are ignored.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                // This loop represents the service doing some work.
                for (int i = 0; i < 3; i++) {
                    Log.i(TAG, "Working... " + (i + 1) + "/3 @ "
                            + SystemClock.elapsedRealtime());
                    try {
                        // Three passes of 5000 ms hold each message for about 15 seconds before
                        // its notification; an InterruptedException only ends that one sleep
                        // early.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                    }
                }
                Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
                // Post notification of received message.
                sendNotificationOpen(extras);
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Posts a notification for a booking confirmation or a driver arrival.
    @SuppressLint("NewApi")
    private void sendNotificationOpen(Bundle extras) {
        // Malformed trip, driver or car JSON, or a missing key in driver or car, throws
        // JSONException, which is caught below, so no notification is posted.
        try {
            JSONObject trip = new JSONObject(extras.getString("trip"));
            JSONObject driver = new JSONObject(extras.getString("driver"));
            JSONObject car = new JSONObject(extras.getString("car"));
            // notif_type picks the branch; both branches read the same driver and car fields but
            // store them under extra names, and the arrival branch prefixes those names with "a".
            if(extras.getString("notif_type").equals(BOOKING_CONF)) {
                Intent intent = new Intent(this, BookConfirmed2.class);
                // The driver's name is the first name, a space, then the last name; firstname "A"
                // and lastname "B" give "A B".
                intent.putExtra("driver_name", driver.getString("firstname") + " " + driver.getString("lastname"));
                intent.putExtra("driver_contact", driver.getString("number"));
                intent.putExtra("car_type", car.getString("name"));
                intent.putExtra("car_platenumber", car.getString("plate_no"));
                intent.putExtra("notification_type", extras.getString("notif_type"));

                Log.e(TAG, "Received: test extra - " + intent.getStringExtra("driver_name"));
                Log.e(TAG, driver.getString("firstname") + " " + driver.getString("lastname"));
                Log.e(TAG, driver.getString("number"));
                Log.e(TAG, car.getString("name"));
                Log.e(TAG, car.getString("plate_no"));
                Log.e(TAG, extras.getString("notif_type"));

                // FLAG_UPDATE_CURRENT puts this intent's extras into any existing matching
                // PendingIntent, so a newer confirmation's driver details replace an older one's.
                PendingIntent pIntent = PendingIntent.getActivity(this, ServiceInterface.VIEW_TRIP, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder mBuilder = new
                        Notification.Builder(this);
                mBuilder.setContentTitle("Global One");
                mBuilder.setContentIntent(pIntent);
                mBuilder.setTicker("New Notification from Global One.");
                mBuilder.setContentText("Your trip has been acknowledged.");
                mBuilder.setSmallIcon(R.drawable.g1_launcher).build();
                NotificationManager notificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                // Auto-cancel dismisses the notification when the user taps it.
                mBuilder.setAutoCancel(true);
                // Both branches notify with the same id, NOTIF_SCHEDTRIP, so an arrival notice
                // replaces a confirmation still in the status bar rather than adding a second one.
                notificationManager.notify(ServiceInterface.NOTIF_SCHEDTRIP, mBuilder.build());
            }else if(extras.getString("notif_type").equals(ARRIVED_CONF)){
                Intent aintent = new Intent(this, DriverArrived.class);
                aintent.putExtra("adriver_name", driver.getString("firstname") + " " + driver.getString("lastname"));
                aintent.putExtra("adriver_contact", driver.getString("number"));
                aintent.putExtra("acar_type", car.getString("name"));
                aintent.putExtra("acar_platenumber", car.getString("plate_no"));
                aintent.putExtra("anotification_type", extras.getString("notif_type"));

                Log.e(TAG, "Received: test extra - " + aintent.getStringExtra("adriver_name"));
                Log.e(TAG, driver.getString("firstname") + " " + driver.getString("lastname"));
                Log.e(TAG, driver.getString("number"));
                Log.e(TAG, car.getString("name"));
                Log.e(TAG, car.getString("plate_no"));
                Log.e(TAG, extras.getString("notif_type"));

                // Like the confirmation branch, FLAG_UPDATE_CURRENT lets the latest arrival's
                // extras replace those of an earlier pending DriverArrived intent with the same
                // request code.
                PendingIntent pIntent = PendingIntent.getActivity(this, 0, aintent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder mBuilder = new
                        Notification.Builder(this);
                mBuilder.setContentTitle("Global One");
                mBuilder.setContentIntent(pIntent);
                mBuilder.setTicker("New Notification from Global One.");
                mBuilder.setContentText("Your driver has arrived!");
                mBuilder.setSmallIcon(R.drawable.g1_launcher).build();
                NotificationManager notificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder.setAutoCancel(true);
                notificationManager.notify(ServiceInterface.NOTIF_SCHEDTRIP, mBuilder.build());

            }
        } catch (JSONException e) {
            // The failure is only printed, so that message produces no notification.
            e.printStackTrace();
        }

    }

}
