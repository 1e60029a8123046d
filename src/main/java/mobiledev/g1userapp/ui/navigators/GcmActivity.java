package mobiledev.g1userapp.ui.navigators;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.RegisterGcmController;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.MySharedPreferences;
import mobiledev.g1userapp.ui.utilities.SpiceManagerSingleton;

/**
 * Registers this device with the push service and tells the server its registration id, so the
 * server can notify the member about the trip.
 */
public class GcmActivity extends FragmentActivity {
    private String TAG = GcmActivity.class.getSimpleName();

    private static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Project number of the push service sender.
     */
    private static final String SENDER_ID = "000000000000";

    protected GoogleCloudMessaging gcm;
    protected String regid;

    /**
     * The push service comes with the app itself, so it is always there.
     */
    protected boolean checkPlayServices() {
        return true;
    }

    /**
     * Returns the registration id kept in the shared preferences, or "" if there is none.
     */
    protected String getRegistrationId(Context context) {
        SharedPreferences prefs = new MySharedPreferences(context).getsPref();
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
        }
        return registrationId;
    }

    /**
     * Registers with the push service off the UI thread, keeps the id, then sends it to the
     * server on the UI thread.
     */
    protected void registerInBackground() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                    }
                    String id = gcm.register(SENDER_ID);
                    Log.e(TAG, "Device registered, registration ID=" + id);
                    storeRegistrationId(getApplicationContext(), id);
                    return id;
                } catch (IOException ex) {
                    Log.e(TAG, "Error :" + ex.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String id) {
                if (id != null) {
                    regid = id;
                    sendRegistrationIdToBackend();
                }
            }
        }.execute();
    }

    private void storeRegistrationId(Context context, String regId) {
        SharedPreferences prefs = new MySharedPreferences(context).getsPref();
        prefs.edit().putString(PROPERTY_REG_ID, regId).commit();
    }

    /**
     * Sends the registration id with the logged-in member's uuid and email.
     */
    private void sendRegistrationIdToBackend() {
        UserMemberInfo userMemberInfo = AppSingleton.getInstance().getUserMemberInfo();
        RegisterGcmController registerGcmController = new RegisterGcmController();
        registerGcmController.roboPostRegisterGcm(SpiceManagerSingleton.getInstance().getSpiceRegisterGcm(),
                userMemberInfo.getUuid(), regid, userMemberInfo.getEmail(), new DomainResponseCallback() {
                    @Override
                    public void onApiResponse(String response, Object object) {
                        Log.e(TAG, "sendRegistrationIdToBackend:onApiResponse-" + response);
                    }

                    @Override
                    public void onApiError(String error) {
                        Log.e(TAG, "sendRegistrationIdToBackend:onApiError-" + error);
                    }
                });
    }
}
