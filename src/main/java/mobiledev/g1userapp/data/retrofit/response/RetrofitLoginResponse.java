/*
 * Login reply decoded by Gson. The inherited UserMemberInfo fields are filled from the same JSON
 * object, along with the server's "response" string.
 */
package mobiledev.g1userapp.data.retrofit.response;

import com.google.gson.annotations.SerializedName;

import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;

public class RetrofitLoginResponse extends UserMemberInfo {

    @SerializedName("response")
    private String response;

    public RetrofitLoginResponse() {
        super();
    }

    public String getResponse() {
        return response;
    }

}
