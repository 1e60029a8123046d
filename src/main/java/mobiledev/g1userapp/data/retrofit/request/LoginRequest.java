/*
 * Logs a member in as a RoboSpice request. loadDataFromNetwork posts the stored username and
 * password off the UI thread.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitLoginResponse;

public class LoginRequest extends RetrofitSpiceRequest<RetrofitLoginResponse, RetrofitApi> {

    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        // RetrofitLoginResponse is the result type RoboSpice hands to the listener; RetrofitApi is
        // the interface that getService implements.
        super(RetrofitLoginResponse.class, RetrofitApi.class);
        this.username = username;
        this.password = password;
    }

    @Override
    public RetrofitLoginResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        return retrofitApi.postLogin(username, password);
    }

}
