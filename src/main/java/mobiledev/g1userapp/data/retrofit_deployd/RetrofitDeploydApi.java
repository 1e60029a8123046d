/*
 * Retrofit declaration of the endpoints on the second backend, each path prefixed with the root
 * slash. Login posts form-encoded username and password fields. Pricing returns a JSON array read
 * as a list. The current-user lookup sends the session id as the "sid" query parameter. Each
 * method is synchronous and blocks the calling thread.
 */
package mobiledev.g1userapp.data.retrofit_deployd;

import java.util.ArrayList;

import mobiledev.g1userapp.data.retrofit_deployd.response.RetrofitResponse;
import mobiledev.g1userapp.domain.models.trip.DestinationPricingRate;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RetrofitDeploydApi {

    public static final String api_deployd = "/";

    @FormUrlEncoded
    @POST(api_deployd + "users/login")
    RetrofitResponse postLogin(@Field("username") String username, @Field("password") String password);

    @GET(api_deployd + "trip-pricing")
    ArrayList<DestinationPricingRate> getCarPricing();

    @GET(api_deployd + "users/login/me")
    UserMemberInfo getLoginCredentials(@Query("sid") String sid);

}
