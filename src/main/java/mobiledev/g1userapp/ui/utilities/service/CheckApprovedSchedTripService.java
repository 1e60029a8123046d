/*
 * Starts a background thread on creation that asks the server for the current trip of a fixed
 * member id and logs how many bookings came back, or the error message. The result is only logged,
 * and onBind returns null, so binding gives clients no interface.
 */
package mobiledev.g1userapp.ui.utilities.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class CheckApprovedSchedTripService extends Service {

    private String TAG = CheckApprovedSchedTripService.class.getSimpleName();

    public CheckApprovedSchedTripService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        // The check blocks until the server answers, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkApprovedSched();
            }
        }).start();
        super.onCreate();
    }

    private void checkApprovedSched() {
        String id = "852f8f49-cdba-633b-0920-a8a394a633e5";
        // The endpoint comes from the "g1userapp.server" system property and falls back to a
        // built-in default; request logging is off.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("g1userapp.server", "https://api.example/")).setLogLevel(RestAdapter.LogLevel.NONE).build();
        RetrofitApi api = restAdapter.create(RetrofitApi.class);
        
        try {
            // This Retrofit call is synchronous: it blocks this thread and throws RetrofitError on
            // network, HTTP or conversion failure, which the catch below logs.
            RetrofitArrayResponse retrofitResponse = api.getCurrentTrip(id);
            // A reply without a booking list counts as no booking.
            Log.e(TAG, "size:" + (retrofitResponse.getBookingArrayList() == null ? 0 : retrofitResponse.getBookingArrayList().size()));
        } catch (RetrofitError error) {
            Log.e(TAG, "error:" + error.getMessage());
        }
    }
}
