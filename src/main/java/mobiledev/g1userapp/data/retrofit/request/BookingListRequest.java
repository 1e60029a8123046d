/*
 * Fetches the member's bookings as a RoboSpice request. loadDataFromNetwork runs off the UI thread
 * and calls getBookingList with the uuid given at construction, returning the array reply to the
 * listener.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitArrayResponse;

public class BookingListRequest extends RetrofitSpiceRequest<RetrofitArrayResponse, RetrofitApi> {

    private String user_uuid;

    public BookingListRequest(String user_uuid) {
        super(RetrofitArrayResponse.class, RetrofitApi.class);
        this.user_uuid = user_uuid;
    }

    @Override
    public RetrofitArrayResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        return retrofitApi.getBookingList(user_uuid);
    }

}
