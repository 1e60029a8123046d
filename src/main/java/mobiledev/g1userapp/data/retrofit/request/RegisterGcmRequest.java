/*
 * Tells the server this device's push registration id as a RoboSpice request. loadDataFromNetwork
 * posts the member's uuid, the id and the email off the UI thread.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;

public class RegisterGcmRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitApi> {

    private String uuid;
    private String gcm_uuid;
    private String email;

    public RegisterGcmRequest(String uuid, String gcm_uuid, String email) {
        super(RetrofitResponse.class, RetrofitApi.class);
        this.uuid = uuid;
        this.gcm_uuid = gcm_uuid;
        this.email = email;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        // Argument order matches the interface: uuid, then gcm_uuid, then email.
        return retrofitApi.postRegisterGcm(uuid, gcm_uuid, email);
    }

}
