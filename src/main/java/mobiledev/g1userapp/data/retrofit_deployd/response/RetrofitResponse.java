package mobiledev.g1userapp.data.retrofit_deployd.response;

/**
 * The reply to the deployd login. Nothing reads it, so no field is kept.
 */
public class RetrofitResponse {

    public RetrofitResponse() {
    }
}
