package mobiledev.g1userapp.domain.controllers_deployd;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit_deployd.request.CredentialsDeploydRequest;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.DriverInfo;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;

/**
 * Fetches the logged-in member's credentials for the given session id, logs any failure, and
 * hands the result to the callback.
 */
public class CredentialsDeploydController {

    private String TAG = CredentialsDeploydController.class.getSimpleName();

    public void roboLoadCredentials(SpiceManager spiceManager, String sid,
                                        final DomainResponseCallback callback) {

            // The request is built from the session id alone.
            CredentialsDeploydRequest credentialsDeploydRequest = new CredentialsDeploydRequest(sid);
            // Runs asynchronously, and the listener expects a UserMemberInfo result. Failures are
            // logged with the exception message and reported to the callback.
            spiceManager.execute(credentialsDeploydRequest, new RequestListener<UserMemberInfo>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    Log.e(TAG, "onRequestFailure:" + spiceException.getMessage());
                    callback.onApiError(spiceException.getMessage());
                }

                @Override
                public void onRequestSuccess(UserMemberInfo userMemberInfo) {
                    callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, userMemberInfo);
                }
            });
        }

    /**
     * Builds a new DriverInfo from fixed literal values on each call, with car name, brand and
     * plate set afterwards.
     */
    private DriverInfo tempLogin() {
        DriverInfo temp = new DriverInfo("12323","Alex", "Rivera", null,
                "gcm", "email");
        temp.setCar_name("HAMMER 2020");
        temp.setCar_brand("PIRATED");
        temp.setCar_platenumber("ABC-2014");
        return temp;
    }
}
