/*
 * Logs a user in through RoboSpice and tells the caller whether the credentials were accepted. A
 * request built from the username and password is run by the SpiceManager. The listener maps
 * failure to onApiError and a reply to a result tag. A private helper builds a fixed sample
 * DriverInfo.
 */
package mobiledev.g1userapp.domain.controllers;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import mobiledev.g1userapp.data.retrofit.request.LoginRequest;
import mobiledev.g1userapp.data.retrofit.response.RetrofitLoginResponse;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.models.trip.DriverInfo;

public class LoginController {
    private String TAG = LoginController.class.getSimpleName();

    public LoginController(){}

    /**
     * Returns immediately, and the login outcome is known only when the callback fires.
     */
    public void roboLoadLogin(SpiceManager spiceManager, String username, String password,
                              final DomainResponseCallback callback){
        LoginRequest loginRequest = new LoginRequest(username, password);
        spiceManager.execute(loginRequest, new RequestListener<RetrofitLoginResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "roboLoadLogin:onRequestFailure" +spiceException.getMessage());
                callback.onApiError(spiceException.getMessage());
            }

            @Override
            public void onRequestSuccess(RetrofitLoginResponse retrofitLoginResponse) {
                Log.e(TAG, "roboLoadLogin:getResponse-"+retrofitLoginResponse.getResponse());
                // Only the exact reply "successful" logs in, and the payload is then the whole
                // login response for the caller to cast; a reply such as "invalid" yields
                // RESULT_INVALID_ACCOUNT with null.
                if(retrofitLoginResponse.getResponse().equals("successful")){
                    callback.onApiResponse(DomainResponseCallback.RESULT_SUCCESSFUL, retrofitLoginResponse);
                }
                else{
                    callback.onApiResponse(DomainResponseCallback.RESULT_INVALID_ACCOUNT, null);
                }
            }
        });
    }    

    /**
     * Builds a DriverInfo from fixed constructor values, with a null fourth argument, then sets
     * the car name, brand and plate number.
     */
    private DriverInfo tempLogin(){
        DriverInfo temp = new DriverInfo("12323", "Ben", "Garcia",null,"gcm","email");
        temp.setCar_name("HAMMER 2020");
        temp.setCar_brand("PIRATED");
        temp.setCar_platenumber("ABC-2014");
        return temp;
    }
}
