package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.RegisterGcmRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;

/**
 * Registers the user's GCM id on the server and reports the outcome through a
 * DomainResponseCallback.
 */
public class RegisterGcmController {

    private String TAG = RegisterGcmController.class.getSimpleName();

    /**
     * This method registers the user's gcm uuid in server.
     * @param spiceManager managed the network access
     * @param uuid uuid of the user
     * @param gcm_uuid gcm uuid of the user
     * @param email email of the user
     * @param callback callback
     */
    public void roboPostRegisterGcm(SpiceManager spiceManager, String uuid, String gcm_uuid, String email,
                                    final DomainResponseCallback callback) {
        RegisterGcmRequest registerGcmRequest = new RegisterGcmRequest(uuid, gcm_uuid, email);
        // The call is asynchronous, so this method returns before either listener method runs.
        spiceManager.execute(registerGcmRequest, new RequestListener<RetrofitResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Only the exception message is forwarded, and it may be null.
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitResponse retrofitResponse) {
                Log.e(TAG, "onRequestSuccess-" + retrofitResponse.getResponse() + "");
                // The whole RetrofitResponse object is passed on, not just the getResponse() value
                // that is logged.
                callback.onApiResponse("successful", retrofitResponse);
            }
        });
    }
}
