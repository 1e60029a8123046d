/*
 * Posts a booking as a RoboSpice request. loadDataFromNetwork runs off the UI thread and sends the
 * Booking held since construction as the JSON body of postBooking, returning the server's response
 * word.
 */
package mobiledev.g1userapp.data.retrofit.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import mobiledev.g1userapp.data.retrofit.RetrofitApi;
import mobiledev.g1userapp.data.retrofit.response.RetrofitResponse;
import mobiledev.g1userapp.domain.models.Booking;

public class BookingRequest extends RetrofitSpiceRequest<RetrofitResponse, RetrofitApi> {

    private Booking booking;

    public BookingRequest(Booking booking) {
        super(RetrofitResponse.class, RetrofitApi.class);
        this.booking = booking;
    }

    @Override
    public RetrofitResponse loadDataFromNetwork() throws Exception {
        RetrofitApi retrofitApi = getService();
        return retrofitApi.postBooking(booking);
    }

}
