/*
 * Changes a user's password through RoboSpice and reports the result as a tag. The uuid, old
 * password and new password form one request run by the SpiceManager. The outcome returns
 * asynchronously to the DomainResponseCallback.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.ChangePasswordRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;

public class ChangePasswordController {
    private String TAG = ChangePasswordController.class.getSimpleName();

    /**
     * The three strings are passed to the request in the order user_uuid, old_pass, new_pass.
     */
    public void roboChangePassword(SpiceManager spiceManager, String user_uuid, String old_pass, String new_pass,
                                   final DomainResponseCallback callback){
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(user_uuid, old_pass,new_pass);
        spiceManager.execute(changePasswordRequest, new RequestListener<RetrofitResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "roboLoadLogin:onRequestFailure" +spiceException.getMessage());
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitResponse retrofitResponse) {
                Log.e(TAG, "roboLoadLogin:getResponse-"+retrofitResponse.getResponse());
                // Only the exact string "successful" counts as accepted; any other reply, such as
                // a wrong old password, becomes RESULT_INVALID_ACCOUNT with a null payload.
                if(retrofitResponse.getResponse().equals("successful")){
                    // The payload here is the reply string itself, so on success it is always
                    // "successful".
                    callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitResponse.getResponse());
                }
                else{
                    callback.onApiResponse(DomainResponseCallback.RESULT_INVALID_ACCOUNT, null);
                }
            }
        });
    }
}
