/*
 * Logs in on the second backend. It stores the username and password at construction and posts
 * them as form fields when RoboSpice runs it, returning the server's RetrofitResponse.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit_deployd.RetrofitDeploydApi;
import mobiledev.g1userapp.data.retrofit_deployd.response.RetrofitResponse;

public class LoginRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitDeploydApi> {

    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        // The response class here is the deployd package's RetrofitResponse, not the one in the
        // retrofit package.
        super(RetrofitResponse.class, RetrofitDeploydApi.class);
        this.username = username;
        this.password = password;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitDeploydApi retrofitDeploydApi = getService();
        return retrofitDeploydApi.postLogin(username, password);
    }

}
