/*
 * Declares the server's endpoints for Retrofit, which builds an implementation that turns each
 * method into an HTTP call and parses the JSON reply into the return type. Form-encoded posts send
 * their @Field values in the body, @Body posts send the whole object as JSON, and GETs add their
 * @Query values to the URL. The request classes reach these methods through RoboSpice's getService
 * inside loadDataFromNetwork.
 */
package mobiledev.g1userapp.data.retrofit;

import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;
import mobiledev.g1userapp.data.retrofit.response.RetrofitLoginResponse;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.models.Booking;
import mobiledev.g1userapp.domain.models.trip.Pricing;
import mobiledev.g1userapp.domain.models.trip.TodaysTrip;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The server of the app. Methods with a return value run synchronously; the one taking a Callback
 * runs asynchronously.
 */
public interface RetrofitApi {

    /**
     * Credentials go as form fields in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/login")
    RetrofitLoginResponse postLogin(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/change_password")
    RetrofitResponse postChangePassword(@Field("uuid") String user_uuid, @Field("old_password") String old_pass,
                                        @Field("new_password") String new_pass);

    /**
     * Sends the push registration id as gcm_uuid alongside the member's uuid and email.
     */
    @FormUrlEncoded
    @POST("/register_gcm")
    RetrofitResponse postRegisterGcm(@Field("uuid") String uuid, @Field("gcm_uuid") String gcm_uuid,
                                     @Field("email") String email);

    @GET("/preload_data")
    RetrofitArrayResponse getPreloadData();

    @POST("/booking")
    RetrofitResponse postBooking(@Body Booking booking);

    /**
     * The member's uuid is sent as the client_uuid query parameter.
     */
    @GET("/bookings")
    RetrofitArrayResponse getBookingList(@Query("client_uuid") String user_uuid);

    @GET("/current_trip")
    RetrofitArrayResponse getCurrentTrip(@Query("client_uuid") String uuid);

    /**
     * Same endpoint as getCurrentTrip, but this returns at once and hands the reply or the error
     * to the callback.
     */
    @GET("/current_trip")
    void getCurrentTripFromService(@Query("client_uuid") String uuid, Callback<RetrofitArrayResponse> callback);

    @FormUrlEncoded
    @POST("/cancel_trip")
    RetrofitResponse postCancelTrip(@Field("reservation_uuid") String reservation_id, @Field("client_uuid") String client_id,
                                    @Field("car_uuid") String car_id, @Field("driver_uuid") String driver_id);

    /**
     * Posts to the same path as the form version above, with no fields at all.
     */
    @POST("/cancel_trip")
    RetrofitResponse postCancelTrip();

    /**
     * Sends thirteen query parameters in this order; Retrofit leaves out any whose value is null.
     */
    @GET("/price_rates")
    RetrofitArrayResponse getPriceRates(@Query("pickup_location") String pickup,
                                        @Query("pickup_province") String pickup_province,
                                        @Query("pickup_municipality") String pickup_municipality,
                                        @Query("pickup_section") String pickup_section,
                                        @Query("destination_location") String destination,
                                        @Query("destination_province") String destination_province,
                                        @Query("destination_municipality") String destination_municipality,
                                        @Query("destination_section") String destination_section,
                                        @Query("car_type_uuid") String vehicle,
                                        @Query("rate") String rate_type,
                                        @Query("amount") String amount,
                                        @Query("client_type") String client_type,
                                        @Query("company") String company_uuid);

    /**
     * The Pricing object is serialized as the JSON body.
     */
    @POST("/destination_pricing")
    RetrofitArrayResponse postDestinationPricing(@Body Pricing pricing);

    @GET("/car_list")
    RetrofitArrayResponse getCarList();

    /**
     * This GET and the next two parse their reply straight into a TodaysTrip rather than a
     * response wrapper.
     */
    @GET("/trip_today")
    TodaysTrip getTripToday();

    @GET("/scheduled_trips")
    TodaysTrip getScheduledTrips();

    @GET("/trip_history")
    TodaysTrip getTripHistory();
}
