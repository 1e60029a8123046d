/*
 * Handles a broadcast by asking the server whether the signed-in member has a current trip, and
 * cancels the alarm aimed at this receiver once a non-empty booking list comes back. onReceive
 * stores the context, calls goAsync and starts an asynchronous Retrofit request. The success and
 * failure callbacks each log and then finish the pending result. cancelAlarm rebuilds a
 * PendingIntent for this receiver class with request code SCHEDULE_TRIP, so it stops only an alarm
 * that was set with a matching intent and code. sendNotificationOpen posts a notification that
 * opens BookConfirmedActivity with the booking's driver and car details.
 */
package mobiledev.g1userapp.ui.utilities.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.ui.activity.BookConfirmedActivity;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OnSetupCheckApprovedSchedBroadcastReceiver extends BroadcastReceiver {

    private String TAG = OnSetupCheckApprovedSchedBroadcastReceiver.class.getSimpleName();
    /**
     * Created anew from the broadcast's context on every onReceive.
     */
    private MySharedPreferences mySharedPreferences;
    /**
     * Saved from onReceive so the callbacks and helpers can build intents and reach system
     * services after onReceive has returned.
     */
    private Context context;
    /**
     * Each broadcast must be finished once, by whichever callback runs.
     */
    private PendingResult pendingResult;
    private static final int PERIOD = 3000;

    public OnSetupCheckApprovedSchedBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive");
        this.context = context;
        // Keeps the broadcast alive until the asynchronous check below answers.
        pendingResult = goAsync();

        mySharedPreferences = new MySharedPreferences(context);
        checkApprovedSched();
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        Log.e(TAG, "peekService-"+service.getStringExtra("test"));
        return super.peekService(myContext, service);
    }

    private void checkApprovedSched() {
        // The member id stored in preferences is the key for the server lookup.
        String id = mySharedPreferences.getUserMemberInfoID().toString();
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("g1userapp.server", "https://api.example/")).setLogLevel(RestAdapter.LogLevel.NONE).build();
        RetrofitApi api = restAdapter.create(RetrofitApi.class);

        // Asynchronous: onReceive returns before success or failure runs, and each finishes the
        // broadcast.
        api.getCurrentTripFromService(id, new Callback<RetrofitArrayResponse>() {

            @Override
            public void success(RetrofitArrayResponse retrofitArrayResponse, Response response) {
                // A null or empty list means there is no current trip, so the alarm stays set. For
                // example, a list of 2 bookings logs "size - 2" and cancels the alarm.
                if (retrofitArrayResponse.getBookingArrayList() == null
                        || retrofitArrayResponse.getBookingArrayList().isEmpty()) {
                    Log.e(TAG, "success: size  - empty");
                } else {
                    Log.e(TAG, "success: size  - " + retrofitArrayResponse.getBookingArrayList().size());
                    cancelAlarm();
                }
                // Finishing happens after both branches, so the broadcast ends whether or not the
                // alarm was cancelled.
                pendingResult.finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the alarm is left in place, so a later firing tries the check again.
                Log.e(TAG, "error:" + error.getMessage());
                pendingResult.finish();
            }
        });
    }

    @SuppressLint("NewApi")
    private void sendNotificationOpen(Booking booking) {
        Intent intent = new Intent(context, BookConfirmedActivity.class);
        // The driver name is first and last name joined by one space.
        intent.putExtra("driver_name", booking.getDriver_firstname() + " " + booking.getDriver_lastname())
                .putExtra("driver_contact", booking.getDriver_number())
                .putExtra("car_type", booking.getCar_name())
                .putExtra("car_platenumber", booking.getPlate_no());

        // An existing PendingIntent for the same request code and intent takes the new extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, ServiceInterface.VIEW_TRIP, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder =
               new Notification.Builder(context);
        mBuilder.setContentTitle("Global One");
        mBuilder.setContentIntent(pIntent);
        mBuilder.setTicker("New Notification from Global One.");
        mBuilder.setContentText("Your trip has been acknowledged.");
        // The notification built here is discarded. The one posted below is built again after
        // setAutoCancel, so auto-cancel does take effect.
        mBuilder.setSmallIcon(R.drawable.g1_launcher).build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setAutoCancel(true);
        // A later notify with this id replaces this notification.
        notificationManager.notify(ServiceInterface.NOTIF_SCHEDTRIP, mBuilder.build());
    }

    private void cancelAlarm() {
        Log.e(TAG, "cancelAlarm: cancelling..");
        Intent i = new Intent(context, OnSetupCheckApprovedSchedBroadcastReceiver.class);
        // AlarmManager.cancel matches alarms by intent equality, which covers the target class but
        // not extras, and by request code. A fresh PendingIntent with the same class and
        // SCHEDULE_TRIP therefore finds the alarm that was set earlier.
        PendingIntent temp = PendingIntent.getBroadcast(context, ServiceInterface.SCHEDULE_TRIP,
                i, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(temp);
    }


}
