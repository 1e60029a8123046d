/*
 * Looks up the signed-in user on the second backend by session id and returns the decoded
 * UserMemberInfo.
 */
package mobiledev.g1userapp.data.retrofit_deployd.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit_deployd.RetrofitDeploydApi;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;

public class CredentialsDeploydRequest extends RetrofitSpiceRequest<UserMemberInfo, RetrofitDeploydApi> {

    /**
     * Session id, kept from construction until the request runs; it is sent as the "sid" query
     * parameter.
     */
    private String sid;

    public CredentialsDeploydRequest(String sid) {
        super(UserMemberInfo.class, RetrofitDeploydApi.class);
        this.sid = sid;
    }

    @Override
    public UserMemberInfo loadDataFromNetwork() throws Exception {
        RetrofitDeploydApi retrofitDeploydApi = getService();
        return retrofitDeploydApi.getLoginCredentials(sid);
    }

}
