/*
 * Changes the member's password as a RoboSpice request. The uuid and both passwords are kept until
 * loadDataFromNetwork posts them off the UI thread.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;

public class ChangePasswordRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitApi> {

    private String user_uuid;
    private String old_pass;
    private String new_pass;

    public ChangePasswordRequest(String user_uuid, String old_pass, String new_pass) {
        super(RetrofitResponse.class, RetrofitApi.class);
        this.user_uuid = user_uuid;
        this.old_pass = old_pass;
        this.new_pass = new_pass;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // The old password goes before the new one, matching old_password and new_password in the
        // interface.
        return retrofitApi.postChangePassword(user_uuid, old_pass, new_pass);
    }

}
