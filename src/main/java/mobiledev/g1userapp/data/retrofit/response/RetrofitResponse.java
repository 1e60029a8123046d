package mobiledev.g1userapp.data.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to a posted action: "response" holds its word, e.g. "successful".
 */
public class RetrofitResponse {

    @SerializedName("response")
    private String response;

    public RetrofitResponse() {
    }

    public String getResponse() {
        return response;
    }
}
